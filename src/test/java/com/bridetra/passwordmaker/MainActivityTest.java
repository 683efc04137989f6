/*
 * Drives the password screen under Robolectric. Each test launches it, sets checkboxes and text
 * fields, presses buttons, then checks the generated password against the count fields. Four
 * parallel arrays keep one fixed group order: capitals, lower, digits, symbols. groupCounts sorts
 * each password character into that order, so assertFieldsMatchPassword can compare it with the
 * fields. Tests rely on the launched screen's defaults (capitals and repeats checked, English
 * selected) and on clicks taking effect at once; only the start-up and language tests idle the
 * main looper.
 */
package com.bridetra.passwordmaker;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;

import com.bridetra.passwordmaker2.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Every character groupCounts accepts as a symbol; any other non-letter, non-digit fails the
     * test. Its 25 characters match the symbol cap expected when repeats are off.
     */
    static final String SYMBOLS = "!@#$%^&*()_-=+\"|<>:;[]?{}";
    static final String[] GROUP_NAMES = {"capitals", "lower", "digits", "symbols"};
    /**
     * Index i means the same group here, in CHECKS and in GROUP_NAMES, so reordering one array
     * means reordering all of them.
     */
    static final int[] COUNT_FIELDS = {R.id.Display_AZ_Length, R.id.Display_az_Length, R.id.Display_09_Length, R.id.Display_Spec_Length};
    static final int[] CHECKS = {R.id.ChBox_AZ, R.id.ChBox_az, R.id.ChBox_09, R.id.ChBox_symbol};

    /** Opens the screen the way the host does: through the package's launcher intent. */
    static Activity launch() throws Exception {
        // The screen class is read from the manifest's launcher intent rather than named, and
        // setup() takes the activity through create, start and resume before it is returned.
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * groups gives one value per CHECKS entry, in the same order; passing fewer than four throws
     * ArrayIndexOutOfBoundsException.
     */
    static void check(Activity a, boolean... groups) {
        for (int i = 0; i < CHECKS.length; i++) {
            ((CheckBox) a.findViewById(CHECKS[i])).setChecked(groups[i]);
        }
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    static String password(Activity a) {
        return text(a, R.id.Display_Main);
    }

    /** The password's characters per group, in the order of COUNT_FIELDS; English letters only. */
    static int[] groupCounts(String password) {
        // Slots follow COUNT_FIELDS order; for example "aB3!" gives {1, 1, 1, 1}, while a
        // non-English letter throws, which is why the language test never calls this.
        int[] counts = new int[4];
        for (char c : password.toCharArray()) {
            if (c >= 'A' && c <= 'Z') counts[0]++;
            else if (c >= 'a' && c <= 'z') counts[1]++;
            else if (c >= '0' && c <= '9') counts[2]++;
            else if (SYMBOLS.indexOf(c) >= 0) counts[3]++;
            else throw new AssertionError("unexpected character " + c + " in " + password);
        }
        return counts;
    }

    /** Each group's field equals its characters in the password; an empty field counts as 0. */
    static void assertFieldsMatchPassword(Activity a) {
        int[] counts = groupCounts(password(a));
        for (int i = 0; i < 4; i++) {
            String field = text(a, COUNT_FIELDS[i]);
            // A group left unchecked keeps an empty field, and the password must then hold none of
            // its characters; the group name labels any failure.
            assertEquals(GROUP_NAMES[i], field.isEmpty() ? 0 : Integer.parseInt(field), counts[i]);
        }
    }

    /**
     * A string has no repeated characters exactly when this set's size equals its length.
     */
    static Set<Character> distinct(String s) {
        Set<Character> set = new HashSet<>();
        for (char c : s.toCharArray()) set.add(c);
        return set;
    }

    @Test
    public void opensWithCapitalsAndRepeatsAndCreatesTypedLength() throws Exception {
        Activity a = launch();
        // Idling runs work posted to the main looper during start-up, such as the ad banner setup,
        // before its results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) a.findViewById(R.id.ChBox_AZ)).isChecked());
        assertFalse(((CheckBox) a.findViewById(R.id.ChBox_az)).isChecked());
        assertTrue(((CheckBox) a.findViewById(R.id.ChBox_Repeat)).isChecked());
        Spinner languages = a.findViewById(R.id.Selector_Language);
        assertEquals(3, languages.getCount());
        assertEquals("English", languages.getSelectedItem().toString());
        assertEquals("Russian", languages.getItemAtPosition(1).toString());
        assertEquals("Ukrainian", languages.getItemAtPosition(2).toString());
        FrameLayout ads = a.findViewById(R.id.adBannerContainer);
        assertEquals(1, ads.getChildCount());
        AdView banner = (AdView) ads.getChildAt(0);
        DisplayMetrics screen = a.getResources().getDisplayMetrics();
        // The banner width is expected in dp; for example 1080 pixels at density 3.0 gives 360.
        assertEquals((int) (screen.widthPixels / screen.density), banner.getAdSize().getWidth());
        assertEquals(a.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());

        type(a, R.id.Display_Length, "12");
        click(a, R.id.B_Create);
        // Only capitals are checked by default, so the typed length of 12 gives twelve capitals
        // and the same count written into the capitals field.
        assertTrue(password(a).matches("[A-Z]{12}"));
        assertEquals("12", text(a, R.id.Display_AZ_Length));
    }

    @Test
    public void createWithNothingTypedShowsTheRandomLengthAndCounts() throws Exception {
        Activity a = launch();
        check(a, true, true, true, true);
        click(a, R.id.B_Create);
        // With no length typed, the activity picks one and writes it back, so the test only
        // requires it to be positive and equal to the password length.
        int length = Integer.parseInt(text(a, R.id.Display_Length));
        assertTrue(length > 0);
        assertEquals(length, password(a).length());
        for (int field : COUNT_FIELDS) assertFalse(text(a, field).isEmpty());
        assertFieldsMatchPassword(a);
    }

    @Test
    public void typedLengthIsSplitAmongEmptyGroups() throws Exception {
        Activity a = launch();
        check(a, true, true, true, true);
        type(a, R.id.Display_Length, "0200"); // cut to "020" before it is read
        type(a, R.id.Display_AZ_Length, "5");
        type(a, R.id.Display_09_Length, "3");
        click(a, R.id.B_Create);
        // Of length 20, the typed 5 capitals and 3 digits stay as they are, and the remaining 12
        // are split between the empty lower and symbol fields.
        assertEquals("020", text(a, R.id.Display_Length));
        assertEquals(20, password(a).length());
        assertEquals("5", text(a, R.id.Display_AZ_Length));
        assertEquals("3", text(a, R.id.Display_09_Length));
        assertFieldsMatchPassword(a);
    }

    @Test
    public void countsOverTheLengthOrNoGroupMakeNoPassword() throws Exception {
        Activity a = launch();
        type(a, R.id.Display_Length, "5");
        type(a, R.id.Display_AZ_Length, "8");
        click(a, R.id.B_Create);
        // A count of 8 above length 5 turns the length red, shows the error toast and produces no
        // password.
        assertEquals(Color.RED, ((EditText) a.findViewById(R.id.Display_Length)).getCurrentTextColor());
        assertEquals(a.getString(R.string.Toast_Error), ShadowToast.getTextOfLatestToast());
        assertEquals("", password(a));

        type(a, R.id.Display_AZ_Length, "5");
        click(a, R.id.B_Create);
        // With the count back within the length, the colour returns to white and five capitals are
        // made.
        assertEquals(Color.WHITE, ((EditText) a.findViewById(R.id.Display_Length)).getCurrentTextColor());
        assertTrue(password(a).matches("[A-Z]{5}"));

        click(a, R.id.B_ClearAll);
        check(a, false, false, false, false);
        click(a, R.id.B_Create);
        // With every group unchecked, nothing is generated and the cleared length stays empty.
        assertEquals("", password(a));
        assertEquals("", text(a, R.id.Display_Length));
    }

    @Test
    public void withoutRepeatsCountsAreCappedAndCharactersDistinct() throws Exception {
        Activity a = launch();
        ((CheckBox) a.findViewById(R.id.ChBox_Repeat)).setChecked(false);
        check(a, true, true, true, true);
        type(a, R.id.Display_AZ_Length, "30");
        type(a, R.id.Display_az_Length, "40");
        type(a, R.id.Display_09_Length, "15");
        type(a, R.id.Display_Spec_Length, "30");
        click(a, R.id.B_Create);
        // Without repeats, each count is capped at its pool size: 26 + 26 + 10 + 25 = 87. A
        // distinct set of that size proves no character repeats.
        assertEquals("26", text(a, R.id.Display_AZ_Length));
        assertEquals("26", text(a, R.id.Display_az_Length));
        assertEquals("10", text(a, R.id.Display_09_Length));
        assertEquals("25", text(a, R.id.Display_Spec_Length));
        assertEquals(87, password(a).length());
        assertEquals(87, distinct(password(a)).size());
        assertFieldsMatchPassword(a);
    }

    @Test
    public void languageChoosesTheLetterTable() throws Exception {
        Activity a = launch();
        ((CheckBox) a.findViewById(R.id.ChBox_Repeat)).setChecked(false);
        check(a, false, true, false, false);
        Spinner languages = a.findViewById(R.id.Selector_Language);
        // The expected lower-case pools for spinner positions 1 and 2, in that order.
        String[] tables = {"фисвуапршолдьтщзйкыегмцчняхжэбю", "фисвуапршолдьтщзйкіегмцчняхжєбюї"};
        for (int language = 1; language <= 2; language++) {
            languages.setSelection(language);
            // Idling lets the spinner's selection callback run before the next create.
            shadowOf(Looper.getMainLooper()).idle();
            // Clearing first stops counts from the previous language carrying over. A count of 40
            // above the pool is then capped, so the password must use the whole table.
            click(a, R.id.B_ClearAll);
            type(a, R.id.Display_az_Length, "40");
            click(a, R.id.B_Create);
            assertEquals(distinct(tables[language - 1]), distinct(password(a)));
            assertEquals(tables[language - 1].length(), password(a).length());
        }
    }

    @Test
    public void clearCountsKeepsTheLengthAndClearAllEmptiesEverything() throws Exception {
        Activity a = launch();
        check(a, true, true, true, false);
        type(a, R.id.Display_Length, "15");
        click(a, R.id.B_Create);
        String first = password(a);

        // This button empties only the count fields; the length and the shown password stay until
        // the next create.
        click(a, R.id.B_ClearElem);
        for (int field : COUNT_FIELDS) assertEquals("", text(a, field));
        assertEquals("15", text(a, R.id.Display_Length));
        assertEquals(first, password(a));
        click(a, R.id.B_Create);
        assertEquals(15, password(a).length());
        assertFieldsMatchPassword(a);

        click(a, R.id.B_ClearAll);
        assertEquals("", password(a));
        assertEquals("", text(a, R.id.Display_Length));
        for (int field : COUNT_FIELDS) assertEquals("", text(a, field));
    }

    @Test
    public void copyPutsThePasswordOnTheClipboard() throws Exception {
        Activity a = launch();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        click(a, R.id.B_Copy);
        // With no password yet, copying sets no clip and shows no toast.
        assertNull(clipboard.getPrimaryClip());
        assertEquals(0, ShadowToast.shownToastCount());

        type(a, R.id.Display_Length, "10");
        click(a, R.id.B_Create);
        click(a, R.id.B_Copy);
        ClipData clip = clipboard.getPrimaryClip();
        assertEquals("pass", clip.getDescription().getLabel().toString());
        assertEquals(password(a), clip.getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.Toast_Copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typedCountOverThePoolWithRepeatsFillsTheLength() throws Exception {
        Activity a = launch();
        type(a, R.id.Display_Length, "40");
        type(a, R.id.Display_AZ_Length, "30");
        click(a, R.id.B_Create);
        // With repeats on and only capitals checked, the typed count 30 goes past the 26-letter
        // pool and also overrides the length of 40.
        assertTrue(password(a).matches("[A-Z]{30}"));
    }

    @Test
    public void singleGroupTypedZeroWinsOverTheLength() throws Exception {
        Activity a = launch();
        check(a, false, true, false, false);
        type(a, R.id.Display_Length, "5");
        type(a, R.id.Display_az_Length, "0");
        click(a, R.id.B_Create);
        // When a single group is checked, its typed 0 is copied into the length field instead of
        // 5, and no password is made.
        assertEquals("0", text(a, R.id.Display_Length));
        assertEquals("", password(a));
    }

    @Test
    public void splitRoundingNeverLeavesANegativeCount() throws Exception {
        Activity a = launch();
        check(a, true, true, true, true);
        // 240 presses cycle lengths 2 to 13, twenty times each. Short lengths split four ways test
        // the rounding, and clearing counts after each press makes every split start from empty
        // fields.
        for (int press = 0; press < 240; press++) {
            int length = 2 + press % 12;
            type(a, R.id.Display_Length, Integer.toString(length));
            click(a, R.id.B_Create);
            assertEquals(length, password(a).length());
            click(a, R.id.B_ClearElem);
        }
    }
}
