/*
 * Generates a random password on one Android screen from up to four character groups (upper-case
 * letters, lower-case letters, digits, symbols), each with a count and a total length that the
 * user may type or leave empty. A click on B_Create cuts and caps the typed fields and reads the
 * typed counts. distributeLength then gives random counts to checked groups with empty fields and
 * settles the total, and generatePassword draws characters with SecureRandom and scatters them
 * over random positions. The counts and totalLength are activity fields shared by these steps, so
 * each click zeroes them before refilling. A language spinner sets the letter range and which
 * letter tables apply, and an adaptive banner ad is loaded into a container at startup.
 */
package com.bridetra.passwordmaker;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bridetra.passwordmaker2.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.security.SecureRandom;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    Button createButton, clearAllButton, clearElemButton, copyButton;
    /**
     * The four group boxes decide which character kinds enter the password. repeatCheck is
     * separate: when it is unchecked, each group draws distinct characters and its count is capped
     * at the size of its pool.
     */
    CheckBox azCheck, azLowerCheck, digitsCheck, symbolCheck, repeatCheck;
    /**
     * mainDisplay shows the result and lengthDisplay holds the total length; the other four hold
     * the group counts. An empty count field means distributeLength picks the count, and a filled
     * one is taken as given.
     */
    EditText mainDisplay, lengthDisplay, azLengthDisplay, azLowerLengthDisplay, digitsLengthDisplay, symbolLengthDisplay;
    Spinner languageSelector;

    /**
     * alphabetSize is both the range that letter indices are drawn from and the no-repeat cap for
     * each letter group; onCreate and languageListener replace the 26 with integer resource
     * values. maxSymbolLength 25 matches the 25 entries (0 to 24) of the symbol table in
     * generatePassword, and languageIndex picks which letter tables that method uses.
     */
    int alphabetSize =26, maxSymbolLength=25, languageIndex=0;

    /**
     * Shared state for one Create click: the click handler zeroes the four counts and totalLength,
     * readSelectedCounts and distributeLength fill them, and generatePassword reads them.
     * maxRandomLength and minRandomLength bound the random length picked when distributeLength
     * gets a split point of 0; requiredLength is the sum of the typed group counts.
     */
    int totalLength = 0, azCount = 0, azLowerCount = 0, digitsCount = 0, symbolCount = 0, maxRandomLength = 20, minRandomLength = 6, requiredLength = 0;

    /**
     * Drives every character and position draw in generatePassword; distributeLength uses
     * Math.random for the counts instead.
     */
    private final SecureRandom secureRandom = new SecureRandom();

    /**
     * Built in onCreate and added to adContainer before loadAd runs.
     */
    private AdView adView;
    FrameLayout adContainer;
    /**
     * Returns the anchored adaptive banner size for the current orientation, which the ads library
     * derives from a width in dp.
     */
    private AdSize createAdSize() {
        // Ad width in dp, taken from the screen width.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixels divided by density gives dp, and the cast drops the fraction: 1080 px at density
        // 2.75 is 392.7, so 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Sets the size before the request, since an AdView needs its size and its ad unit id (set in
     * onCreate) before loadAd. onCreate calls this once, after adView is in the container.
     */
    private void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = createAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }
    /**
     * Runs only with repeats off, since a group then cannot hold more characters than its pool
     * has: letters up to alphabetSize, digits up to 10, symbols up to maxSymbolLength. A typed
     * value above its cap is rewritten in the field itself, so later reads see the capped text;
     * empty fields are skipped.
     */
    void clampInputLengths() {
        if (!repeatCheck.isChecked()) {
            // Example with alphabetSize 26: a typed 40 becomes 26, while 12 stays. The fixed
            // locale keeps the formatted digits ASCII on any device locale, so Integer.parseInt
            // can read them back.
            if (!azLengthDisplay.getText().toString().isEmpty() && Integer.parseInt(azLengthDisplay.getText().toString()) > alphabetSize) {
                azLengthDisplay.setText(String.format(Locale.FRANCE, "%d", alphabetSize));
            }
            if (!azLowerLengthDisplay.getText().toString().isEmpty() && Integer.parseInt(azLowerLengthDisplay.getText().toString()) > alphabetSize) {
                azLowerLengthDisplay.setText(String.format(Locale.FRANCE, "%d", alphabetSize));
            }
            // Only ten digits exist, so no more than 10 distinct ones can be drawn.
            if (!digitsLengthDisplay.getText().toString().isEmpty() && Integer.parseInt(digitsLengthDisplay.getText().toString()) > 10) {
                digitsLengthDisplay.setText("10");
            }
            if (!symbolLengthDisplay.getText().toString().isEmpty() && Integer.parseInt(symbolLengthDisplay.getText().toString()) > maxSymbolLength) {
                symbolLengthDisplay.setText(String.format(Locale.FRANCE, "%d", maxSymbolLength));
            }
        }
    }

    /**
     * Same caps as clampInputLengths, but applied to the counts themselves after random
     * distribution. Like it, this runs only when repeats are off.
     */
    void clampCounts() {
        // Example with alphabetSize 26 and maxSymbolLength 25: counts 30, 4, 12 and 25 become 26,
        // 4, 10 and 25.
        if (azCount > alphabetSize) {
            azCount = alphabetSize;
        }
        if (azLowerCount > alphabetSize) {
            azLowerCount = alphabetSize;
        }
        if (digitsCount > 10) {
            digitsCount = 10;
        }
        if (symbolCount > maxSymbolLength) {
            symbolCount = maxSymbolLength;
        }
    }

    /**
     * Reads the typed count of each checked group with a non-empty field into that group's count
     * field and returns their sum. Unchecked groups and empty fields add nothing and leave their
     * count as it was, which the click handler has just set to 0. Example: upper-case typed 3,
     * digits typed 2, symbols checked but empty gives 5, and symbolCount stays 0.
     */
    int readSelectedCounts() {
        int required = 0;
        if (azCheck.isChecked() && !azLengthDisplay.getText().toString().isEmpty()) {
            azCount = Integer.parseInt(azLengthDisplay.getText().toString());
            required += azCount;
        }
        if (azLowerCheck.isChecked() && !azLowerLengthDisplay.getText().toString().isEmpty()) {
            azLowerCount = Integer.parseInt(azLowerLengthDisplay.getText().toString());
            required += azLowerCount;
        }
        if (digitsCheck.isChecked() && !digitsLengthDisplay.getText().toString().isEmpty()) {
            digitsCount = Integer.parseInt(digitsLengthDisplay.getText().toString());
            required += digitsCount;
        }
        if (symbolCheck.isChecked() && !symbolLengthDisplay.getText().toString().isEmpty()) {
            symbolCount = Integer.parseInt(symbolLengthDisplay.getText().toString());
            required += symbolCount;
        }
        return required;
    }

    /**
     * Cuts the length field and all four count fields to their first three characters, so 12345
     * becomes 123 and a field of digits parses to at most 999. The click handler runs this before
     * clampInputLengths, so the caps apply to the cut value.
     */
    void trimDisplays() {
        if (!lengthDisplay.getText().toString().isEmpty() && lengthDisplay.getText().toString().length() > 3) {
            lengthDisplay.setText(lengthDisplay.getText().toString().substring(0,3));
        }
        if (!azLengthDisplay.getText().toString().isEmpty() && azLengthDisplay.getText().toString().length() > 3) {
            azLengthDisplay.setText(azLengthDisplay.getText().toString().substring(0,3));
        }
        if (!azLowerLengthDisplay.getText().toString().isEmpty() && azLowerLengthDisplay.getText().toString().length() > 3) {
            azLowerLengthDisplay.setText(azLowerLengthDisplay.getText().toString().substring(0,3));
        }
        if (!digitsLengthDisplay.getText().toString().isEmpty() && digitsLengthDisplay.getText().toString().length() > 3) {
            digitsLengthDisplay.setText(digitsLengthDisplay.getText().toString().substring(0,3));
        }
        if (!symbolLengthDisplay.getText().toString().isEmpty() && symbolLengthDisplay.getText().toString().length() > 3) {
            symbolLengthDisplay.setText(symbolLengthDisplay.getText().toString().substring(0,3));
        }
    }

    /**
     * Counts the four group boxes, giving 0 to 4; repeatCheck is not counted.
     */
    int countCheckedGroups() {
        int checked = 0;
        if (azCheck.isChecked()) {
            checked++;
        }
        if (azLowerCheck.isChecked()) {
            checked++;
        }
        if (digitsCheck.isChecked()) {
            checked++;
        }
        if (symbolCheck.isChecked()) {
            checked++;
        }
        return checked;
    }

    /**
     * All four buttons share this listener, which tells them apart by view id. Create runs the
     * whole pipeline: cut and cap the fields, read the typed counts, fill or reconcile the
     * lengths, then generate. The other buttons only clear fields or copy the result.
     */
    OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            boolean showErrorToast = false;
            switch (v.getId()) {
                case  R.id.B_Create:
                    // With no group checked, the AZ box only gets its selected state set and the
                    // click ends without generating anything.
                    if (countCheckedGroups() == 0) {
                        azCheck.setSelected(true);
                        break;
                    }

                    // Restores the length colour, since a shortfall on an earlier click turned it
                    // red.
                    lengthDisplay.setTextColor(getResources().getColor(R.color.colorWhite));
                    trimDisplays();
                    clampInputLengths();
                    // Counts from the last click are dropped here. readSelectedCounts and
                    // distributeLength assign only checked groups, but distributeLength sums all
                    // four counts and generatePassword sizes its arrays from them.
                    azCount = 0;
                    azLowerCount = 0;
                    digitsCount = 0;
                    symbolCount = 0;
                    totalLength = 0;
                    // requiredLength is now the sum of typed counts, e.g. 4 when upper-case is
                    // typed as 4 and the other groups are empty.
                    requiredLength = readSelectedCounts();

                    // No typed total: distributeLength gets requiredLength as its split point, so
                    // the empty groups share about as many characters as the typed ones, and the
                    // total becomes the sum. With nothing typed anywhere the split is 0, and a
                    // random length from 6 up to under 20 is used instead.
                    if (lengthDisplay.getText().toString().isEmpty()) {
                        distributeLength(requiredLength);
                    } else {
                        // The typed total, at most three characters long after trimDisplays.
                        totalLength = Integer.parseInt(lengthDisplay.getText().toString());

                        if (totalLength > requiredLength) {
                            // A single checked group with a typed count leaves nothing to fill, so
                            // the total is set to that count: a total of 15 with only digits typed
                            // as 8 becomes 8.
                            if (countCheckedGroups() == 1 && requiredLength != 0) {
                                totalLength = requiredLength;
                                lengthDisplay.setText(String.format(Locale.FRANCE, "%d", totalLength));
                            }
                            // With every checked group typed (a typed 0 too), the length is forced
                            // to their sum. In that case no group is left to take the remainder.
                            if (countCheckedGroups() > 0 &&
                                    (!azCheck.isChecked() || !azLengthDisplay.getText().toString().isEmpty()) &&
                                    (!azLowerCheck.isChecked() || !azLowerLengthDisplay.getText().toString().isEmpty()) &&
                                    (!digitsCheck.isChecked() || !digitsLengthDisplay.getText().toString().isEmpty()) &&
                                    (!symbolCheck.isChecked() || !symbolLengthDisplay.getText().toString().isEmpty())) {
                                totalLength = requiredLength;
                                lengthDisplay.setText(String.format(Locale.FRANCE, "%d", totalLength));
                            }
                            // Hands the remainder to the groups with empty fields, e.g. a total of
                            // 12 with upper-case typed as 4 passes 8. When the total was just
                            // forced to requiredLength the remainder is 0; distributeLength then
                            // draws a random split, but with no empty group nothing takes it and
                            // the sum already matches.
                            distributeLength(totalLength - requiredLength);
                        }

                        // A total below the typed counts cannot hold them: the length turns red, a
                        // centred long toast shows the error string, and the flag below ends the
                        // click before generation. When the total equals requiredLength no
                        // distribution runs, so checked groups with empty fields stay at 0.
                        if (totalLength < requiredLength) {
                            lengthDisplay.setTextColor(Color.rgb(255,0,0));
                            Toast toast  = Toast.makeText(getApplicationContext(), R.string.Toast_Error, Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                            showErrorToast = true;
                        }

                        if (showErrorToast) {
                            break;
                        }
                    }
                    
                    // Uses the counts and totalLength settled above; languageIndex picks the
                    // letter tables.
                    generatePassword(languageIndex);

                break;
                // Empties the length field, all count fields and the shown password, and zeroes
                // the matching fields.
                case R.id.B_ClearAll:
                    lengthDisplay.setText("");
                    totalLength = 0;
                    azLengthDisplay.setText("");
                    azCount = 0;
                    azLowerLengthDisplay.setText("");
                    azLowerCount = 0;
                    digitsLengthDisplay.setText("");
                    digitsCount = 0;
                    symbolLengthDisplay.setText("");
                    symbolCount = 0;
                    mainDisplay.setText("");
                break;
                // Empties only the count fields and keeps the total and the password, so the next
                // Create lets distributeLength pick a fresh split for every checked group.
                case R.id.B_ClearElem:
                    azLengthDisplay.setText("");
                    azCount = 0;
                    azLowerLengthDisplay.setText("");
                    azLowerCount = 0;
                    digitsLengthDisplay.setText("");
                    digitsCount = 0;
                    symbolLengthDisplay.setText("");
                    symbolCount = 0;
                break;
                // Copies the shown password to the clipboard as plain text labelled pass and
                // confirms with a short toast; an empty display copies nothing.
                case R.id.B_Copy:
                    if (!mainDisplay.getText().toString().isEmpty()) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("pass", mainDisplay.getText().toString());
                        clipboard.setPrimaryClip(clip);

                        Toast.makeText(getApplicationContext(), R.string.Toast_Copied, Toast.LENGTH_SHORT).show();
                    }
                break;
                
            }
        }
    };

    /**
     * Maps spinner positions 0, 1 and 2 to a letter range from integer resources and to the
     * languageIndex that generatePassword uses to pick its tables; any other position leaves both
     * as they were. The tables there cover indices 0 to 25, 0 to 30 and 0 to 31 for languages 0, 1
     * and 2, and an index with no entry leaves its char at the default of zero. The new values
     * take effect on the next Create click.
     */
    AdapterView.OnItemSelectedListener languageListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getId() == R.id.Selector_Language) {
                switch (languageSelector.getSelectedItemPosition()) {
                    case 0:
                        alphabetSize = getResources().getInteger(R.integer.alphabet_pwr_eng);
                        languageIndex = 0;
                    break;
                    case 1:
                        alphabetSize = getResources().getInteger(R.integer.alphabet_pwr_rus);
                        languageIndex = 1;
                    break;
                    case 2:
                        alphabetSize = getResources().getInteger(R.integer.alphabet_pwr_ukr);
                        languageIndex = 2;
                    break;
                }
            }
        }

        // Keeps the last alphabetSize and languageIndex.
        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Builds the password from the settled counts. It first draws an index per character for each
     * checked group, distinct within the group when repeats are off, then gives each character a
     * random free slot in a buffer of totalLength. It maps indices to characters with the tables
     * of the chosen language and reads the slots left to right into mainDisplay. The counts of
     * checked groups must sum to at most totalLength, since each character needs its own free
     * slot.
     */
    void generatePassword(int _language) {
        // One index array and one char array per group, sized by its count; a count of 0 gives
        // empty arrays.
        int [] az = new int[azCount], azLower = new int[azLowerCount], digits = new int[digitsCount], symbol= new int [symbolCount];
        char [] az_c = new char[azCount], azLower_c = new char[azLowerCount], digits_c = new char[digitsCount], symbol_c = new char [symbolCount];
        // pos_buff[i] will hold the group code (0 to 3) of slot i, or -1 while the slot is free.
        int [] pos_buff = new int[totalLength];
        StringBuilder buff_string = new StringBuilder();
        int unique_idx = 0, rand;
        boolean duplicate_flag = false;

        // -1 marks an unfilled entry; drawn indices are never negative, so the duplicate scans
        // below never match it.
        for (int i=0; i<azCount; i++) az[i]=-1;
        for (int i=0; i<azLowerCount; i++) azLower[i]=-1;
        for (int i=0; i<digitsCount; i++) digits[i]=-1;
        for (int i=0; i<symbolCount; i++) symbol[i]=-1;
        for (int i=0; i<totalLength; i++) pos_buff[i]=-1;

        //-------index 0 то az
        if (!repeatCheck.isChecked() && azCheck.isChecked() && azCount>0){
            unique_idx = 0;
            // Rejection sampling without repeats: draw an index, keep it only if az does not hold
            // it yet, and leave through the break once azCount distinct indices are stored. The
            // caps applied before this call keep azCount within alphabetSize when repeats are off.
            for (int i=1;i>0; i++) {
                // nextDouble lies in [0, 1), so the index runs from 0 to alphabetSize - 1; with
                // 26, a draw of 0.5 gives 13.
                rand = (int)(secureRandom.nextDouble()*alphabetSize);
                duplicate_flag = false;
                for (int j=0; j<azCount; j++) {
                    if (az[j] == rand) {
                        duplicate_flag = true;
                        break;
                    }
                }
                if (!duplicate_flag) {
                    az[unique_idx]= rand;
                    unique_idx++;
                }
                if (unique_idx == azCount) {
                    unique_idx = 0;
                    break;
                }
            }
        } else {
            // With repeats on, each index is drawn on its own, so the same letter can appear more
            // than once; the box check leaves unchecked groups untouched.
            if (azCheck.isChecked()) {
                for (int i=0; i<azCount; i++) {
                    az[i]=(int)(secureRandom.nextDouble()*alphabetSize);
                }
            }
        }

        //-------index 1 то azz
        if (!repeatCheck.isChecked() && azLowerCheck.isChecked() && azLowerCount>0){
            unique_idx = 0;
            for (int i=1;i>0; i++) {
                // Same distinct draw as for az, over the same alphabetSize range, into azLower.
                rand = (int)(secureRandom.nextDouble()*alphabetSize);
                duplicate_flag = false;
                for (int j=0; j<azLowerCount; j++) {
                    if (azLower[j] == rand) {
                        duplicate_flag = true;
                        break;
                    }
                }
                if (!duplicate_flag) {
                    azLower[unique_idx] = rand;
                    unique_idx++;
                }
                if (unique_idx == azLowerCount) {
                    unique_idx = 0;
                    break;
                }
            }
        } else {
            if (azLowerCheck.isChecked()) {
                for (int i=0; i<azLowerCount; i++) {
                    azLower[i] = (int) (secureRandom.nextDouble() * alphabetSize);
                }
            }
        }

        //-------index 2 то digits
        if (!repeatCheck.isChecked() && digitsCheck.isChecked() && digitsCount>0){
            unique_idx = 0;
            for (int i=1;i>0; i++) {
                // Digits are drawn from 0 to 9; with repeats off digitsCount is capped at 10, so
                // enough distinct values exist.
                rand = (int)(secureRandom.nextDouble()*10);
                duplicate_flag = false;
                for (int j=0; j<digitsCount; j++) {
                    if (digits[j] == rand) {
                        duplicate_flag = true;
                        break;
                    }
                }
                if (!duplicate_flag){
                    digits[unique_idx]= rand;
                    unique_idx++;
                }
                if (unique_idx == digitsCount) {
                    unique_idx = 0;
                    break;
                }
            }
        } else {
            if (digitsCheck.isChecked()) {
                for (int i=0; i<digitsCount; i++) {
                    digits[i]=(int)(secureRandom.nextDouble()*10);
                }
            }
        }

                //-------index 3 то symbol
        if (!repeatCheck.isChecked() && symbolCheck.isChecked() && symbolCount>0){
            unique_idx = 0;
            for (int i=1;i>0; i++) {
                // Symbols are drawn from 0 to maxSymbolLength - 1, the 25 entries of the symbol
                // table.
                rand = (int)(secureRandom.nextDouble()*maxSymbolLength);
                duplicate_flag = false;
                for (int j=0; j<symbolCount; j++) {
                    if (symbol[j] == rand) {
                        duplicate_flag = true;
                        break;
                    }
                }
                if (!duplicate_flag){
                    symbol[unique_idx]= rand;
                    unique_idx++;
                }
                if (unique_idx == symbolCount) break;
            }
        } else {
            if (symbolCheck.isChecked()) {
                for (int i=0; i<symbolCount; i++) {
                    symbol[i]=(int)(secureRandom.nextDouble()*maxSymbolLength);
                }
            }
        }

        //-------------------номер символа
        if (azCheck.isChecked() && azCount>0) {
            unique_idx = 0;
            // Claims azCount free slots for upper-case: positions are drawn at random and kept
            // only while still -1, and a taken position is drawn again. Example with totalLength 5
            // and azCount 2: draws 3, 3, 0 leave pos_buff as [0, -1, -1, 0, -1].
            for (int i=1;i>0; i++) {
                rand = (int) (secureRandom.nextDouble() * totalLength);
                if (pos_buff[rand]==-1) {
                    pos_buff[rand] = 0;
                    unique_idx++;
                }
                if (unique_idx == azCount) {
                    break;
                }
            }
        }
        // Lower-case, digits and symbols repeat this with codes 1, 2 and 3, each choosing only
        // among the slots still free.
        if (azLowerCheck.isChecked() && azLowerCount>0) {
            unique_idx = 0;
            for (int i=1;i>0; i++) {
                rand = (int) (secureRandom.nextDouble() * totalLength);
                if (pos_buff[rand]==-1){
                    pos_buff[rand] = 1;
                    unique_idx++;
                }
                if (unique_idx == azLowerCount) {
                    break;
                }
            }
        }
        if (digitsCheck.isChecked() && digitsCount>0) {
            unique_idx = 0;
            for (int i=1;i>0; i++) {
                rand = (int) (secureRandom.nextDouble() * totalLength);
                if (pos_buff[rand]==-1){
                    pos_buff[rand] = 2;
                    unique_idx++;
                }
                if (unique_idx == digitsCount) {
                    break;
                }
            }
        }
        if (symbolCheck.isChecked() && symbolCount>0) {
            unique_idx = 0;
            for (int i=1;i>0; i++) {
                rand = (int) (secureRandom.nextDouble() * totalLength);
                if (pos_buff[rand]==-1){
                    pos_buff[rand] = 3;
                    unique_idx++;
                }
                if (unique_idx == symbolCount) {
                    break;
                }
            }
        }

        // Writes each slot's group code to the debug log under the tag pass_buff.
        for (int i=0; i<totalLength; i++) {
            Log.d("pass_buff", pos_buff[i] + "");
        }

        // Turns each drawn upper-case index into a character from the table of the chosen
        // language; the language checks are separate ifs, so for languages 0 to 2 exactly one
        // table applies.
        for (int i=0; i<azCount; i++) {
            if (_language == 0) {
                // English: index n gives the n-th letter of A to Z, so 13 gives N.
                switch (az[i]) {
                    case 0:
                        az_c[i] = 'A';
                        break;
                    case 1:
                        az_c[i] = 'B';
                        break;
                    case 2:
                        az_c[i] = 'C';
                        break;
                    case 3:
                        az_c[i] = 'D';
                        break;
                    case 4:
                        az_c[i] = 'E';
                        break;
                    case 5:
                        az_c[i] = 'F';
                        break;
                    case 6:
                        az_c[i] = 'G';
                        break;
                    case 7:
                        az_c[i] = 'H';
                        break;
                    case 8:
                        az_c[i] = 'I';
                        break;
                    case 9:
                        az_c[i] = 'J';
                        break;
                    case 10:
                        az_c[i] = 'K';
                        break;
                    case 11:
                        az_c[i] = 'L';
                        break;
                    case 12:
                        az_c[i] = 'M';
                        break;
                    case 13:
                        az_c[i] = 'N';
                        break;
                    case 14:
                        az_c[i] = 'O';
                        break;
                    case 15:
                        az_c[i] = 'P';
                        break;
                    case 16:
                        az_c[i] = 'Q';
                        break;
                    case 17:
                        az_c[i] = 'R';
                        break;
                    case 18:
                        az_c[i] = 'S';
                        break;
                    case 19:
                        az_c[i] = 'T';
                        break;
                    case 20:
                        az_c[i] = 'U';
                        break;
                    case 21:
                        az_c[i] = 'V';
                        break;
                    case 22:
                        az_c[i] = 'W';
                        break;
                    case 23:
                        az_c[i] = 'X';
                        break;
                    case 24:
                        az_c[i] = 'Y';
                        break;
                    case 25:
                        az_c[i] = 'Z';
                        break;
                }
            }

            // Cyrillic upper-case table for language 1, with 31 entries (0 to 30) in the order
            // listed rather than alphabetical order.
            if (_language == 1) {
                switch (az[i]) {
                    case 0:
                        az_c[i] = 'Ф';
                        break;
                    case 1:
                        az_c[i] = 'И';
                        break;
                    case 2:
                        az_c[i] = 'С';
                        break;
                    case 3:
                        az_c[i] = 'В';
                        break;
                    case 4:
                        az_c[i] = 'У';
                        break;
                    case 5:
                        az_c[i] = 'А';
                        break;
                    case 6:
                        az_c[i] = 'П';
                        break;
                    case 7:
                        az_c[i] = 'Р';
                        break;
                    case 8:
                        az_c[i] = 'Ш';
                        break;
                    case 9:
                        az_c[i] = 'О';
                        break;
                    case 10:
                        az_c[i] = 'Л';
                        break;
                    case 11:
                        az_c[i] = 'Д';
                        break;
                    case 12:
                        az_c[i] = 'Ь';
                        break;
                    case 13:
                        az_c[i] = 'Т';
                        break;
                    case 14:
                        az_c[i] = 'Щ';
                        break;
                    case 15:
                        az_c[i] = 'З';
                        break;
                    case 16:
                        az_c[i] = 'Й';
                        break;
                    case 17:
                        az_c[i] = 'К';
                        break;
                    case 18:
                        az_c[i] = 'Ы';
                        break;
                    case 19:
                        az_c[i] = 'Е';
                        break;
                    case 20:
                        az_c[i] = 'Г';
                        break;
                    case 21:
                        az_c[i] = 'М';
                        break;
                    case 22:
                        az_c[i] = 'Ц';
                        break;
                    case 23:
                        az_c[i] = 'Ч';
                        break;
                    case 24:
                        az_c[i] = 'Н';
                        break;
                    case 25:
                        az_c[i] = 'Я';
                        break;
                    case 26:
                        az_c[i] = 'Х';
                        break;
                    case 27:
                        az_c[i] = 'Ж';
                        break;
                    case 28:
                        az_c[i] = 'Э';
                        break;
                    case 29:
                        az_c[i] = 'Б';
                        break;
                    case 30:
                        az_c[i] = 'Ю';
                        break;
                }
            }

            // Table for language 2: the same order as language 1 except І at 18 and Є at 28, plus
            // Ї at 31, giving 32 entries.
            if (_language == 2) {
                switch (az[i]) {
                    case 0:
                        az_c[i] = 'Ф';
                        break;
                    case 1:
                        az_c[i] = 'И';
                        break;
                    case 2:
                        az_c[i] = 'С';
                        break;
                    case 3:
                        az_c[i] = 'В';
                        break;
                    case 4:
                        az_c[i] = 'У';
                        break;
                    case 5:
                        az_c[i] = 'А';
                        break;
                    case 6:
                        az_c[i] = 'П';
                        break;
                    case 7:
                        az_c[i] = 'Р';
                        break;
                    case 8:
                        az_c[i] = 'Ш';
                        break;
                    case 9:
                        az_c[i] = 'О';
                        break;
                    case 10:
                        az_c[i] = 'Л';
                        break;
                    case 11:
                        az_c[i] = 'Д';
                        break;
                    case 12:
                        az_c[i] = 'Ь';
                        break;
                    case 13:
                        az_c[i] = 'Т';
                        break;
                    case 14:
                        az_c[i] = 'Щ';
                        break;
                    case 15:
                        az_c[i] = 'З';
                        break;
                    case 16:
                        az_c[i] = 'Й';
                        break;
                    case 17:
                        az_c[i] = 'К';
                        break;
                    case 18:
                        az_c[i] = 'І';
                        break;
                    case 19:
                        az_c[i] = 'Е';
                        break;
                    case 20:
                        az_c[i] = 'Г';
                        break;
                    case 21:
                        az_c[i] = 'М';
                        break;
                    case 22:
                        az_c[i] = 'Ц';
                        break;
                    case 23:
                        az_c[i] = 'Ч';
                        break;
                    case 24:
                        az_c[i] = 'Н';
                        break;
                    case 25:
                        az_c[i] = 'Я';
                        break;
                    case 26:
                        az_c[i] = 'Х';
                        break;
                    case 27:
                        az_c[i] = 'Ж';
                        break;
                    case 28:
                        az_c[i] = 'Є';
                        break;
                    case 29:
                        az_c[i] = 'Б';
                        break;
                    case 30:
                        az_c[i] = 'Ю';
                        break;
                    case 31:
                        az_c[i] = 'Ї';
                        break;
                }
            }
        }

        // Lower-case counterpart of the loop above; each index gives the lower-case form of the
        // same letter.
        for (int i=0; i<azLowerCount; i++) {
            if (_language == 0) {
                switch (azLower[i]) {
                    case 0:
                        azLower_c[i] = 'a';
                        break;
                    case 1:
                        azLower_c[i] = 'b';
                        break;
                    case 2:
                        azLower_c[i] = 'c';
                        break;
                    case 3:
                        azLower_c[i] = 'd';
                        break;
                    case 4:
                        azLower_c[i] = 'e';
                        break;
                    case 5:
                        azLower_c[i] = 'f';
                        break;
                    case 6:
                        azLower_c[i] = 'g';
                        break;
                    case 7:
                        azLower_c[i] = 'h';
                        break;
                    case 8:
                        azLower_c[i] = 'i';
                        break;
                    case 9:
                        azLower_c[i] = 'j';
                        break;
                    case 10:
                        azLower_c[i] = 'k';
                        break;
                    case 11:
                        azLower_c[i] = 'l';
                        break;
                    case 12:
                        azLower_c[i] = 'm';
                        break;
                    case 13:
                        azLower_c[i] = 'n';
                        break;
                    case 14:
                        azLower_c[i] = 'o';
                        break;
                    case 15:
                        azLower_c[i] = 'p';
                        break;
                    case 16:
                        azLower_c[i] = 'q';
                        break;
                    case 17:
                        azLower_c[i] = 'r';
                        break;
                    case 18:
                        azLower_c[i] = 's';
                        break;
                    case 19:
                        azLower_c[i] = 't';
                        break;
                    case 20:
                        azLower_c[i] = 'u';
                        break;
                    case 21:
                        azLower_c[i] = 'v';
                        break;
                    case 22:
                        azLower_c[i] = 'w';
                        break;
                    case 23:
                        azLower_c[i] = 'x';
                        break;
                    case 24:
                        azLower_c[i] = 'y';
                        break;
                    case 25:
                        azLower_c[i] = 'z';
                        break;
                }
            }


            if (_language == 1) {
                switch (azLower[i]) {
                    case 0:
                        azLower_c[i] = 'ф';
                        break;
                    case 1:
                        azLower_c[i] = 'и';
                        break;
                    case 2:
                        azLower_c[i] = 'с';
                        break;
                    case 3:
                        azLower_c[i] = 'в';
                        break;
                    case 4:
                        azLower_c[i] = 'у';
                        break;
                    case 5:
                        azLower_c[i] = 'а';
                        break;
                    case 6:
                        azLower_c[i] = 'п';
                        break;
                    case 7:
                        azLower_c[i] = 'р';
                        break;
                    case 8:
                        azLower_c[i] = 'ш';
                        break;
                    case 9:
                        azLower_c[i] = 'о';
                        break;
                    case 10:
                        azLower_c[i] = 'л';
                        break;
                    case 11:
                        azLower_c[i] = 'д';
                        break;
                    case 12:
                        azLower_c[i] = 'ь';
                        break;
                    case 13:
                        azLower_c[i] = 'т';
                        break;
                    case 14:
                        azLower_c[i] = 'щ';
                        break;
                    case 15:
                        azLower_c[i] = 'з';
                        break;
                    case 16:
                        azLower_c[i] = 'й';
                        break;
                    case 17:
                        azLower_c[i] = 'к';
                        break;
                    case 18:
                        azLower_c[i] = 'ы';
                        break;
                    case 19:
                        azLower_c[i] = 'е';
                        break;
                    case 20:
                        azLower_c[i] = 'г';
                        break;
                    case 21:
                        azLower_c[i] = 'м';
                        break;
                    case 22:
                        azLower_c[i] = 'ц';
                        break;
                    case 23:
                        azLower_c[i] = 'ч';
                        break;
                    case 24:
                        azLower_c[i] = 'н';
                        break;
                    case 25:
                        azLower_c[i] = 'я';
                        break;
                    case 26:
                        azLower_c[i] = 'х';
                        break;
                    case 27:
                        azLower_c[i] = 'ж';
                        break;
                    case 28:
                        azLower_c[i] = 'э';
                        break;
                    case 29:
                        azLower_c[i] = 'б';
                        break;
                    case 30:
                        azLower_c[i] = 'ю';
                        break;
                }
            }

            if (_language == 2) {
                switch (azLower[i]) {
                    case 0:
                        azLower_c[i] = 'ф';
                        break;
                    case 1:
                        azLower_c[i] = 'и';
                        break;
                    case 2:
                        azLower_c[i] = 'с';
                        break;
                    case 3:
                        azLower_c[i] = 'в';
                        break;
                    case 4:
                        azLower_c[i] = 'у';
                        break;
                    case 5:
                        azLower_c[i] = 'а';
                        break;
                    case 6:
                        azLower_c[i] = 'п';
                        break;
                    case 7:
                        azLower_c[i] = 'р';
                        break;
                    case 8:
                        azLower_c[i] = 'ш';
                        break;
                    case 9:
                        azLower_c[i] = 'о';
                        break;
                    case 10:
                        azLower_c[i] = 'л';
                        break;
                    case 11:
                        azLower_c[i] = 'д';
                        break;
                    case 12:
                        azLower_c[i] = 'ь';
                        break;
                    case 13:
                        azLower_c[i] = 'т';
                        break;
                    case 14:
                        azLower_c[i] = 'щ';
                        break;
                    case 15:
                        azLower_c[i] = 'з';
                        break;
                    case 16:
                        azLower_c[i] = 'й';
                        break;
                    case 17:
                        azLower_c[i] = 'к';
                        break;
                    case 18:
                        azLower_c[i] = 'і';
                        break;
                    case 19:
                        azLower_c[i] = 'е';
                        break;
                    case 20:
                        azLower_c[i] = 'г';
                        break;
                    case 21:
                        azLower_c[i] = 'м';
                        break;
                    case 22:
                        azLower_c[i] = 'ц';
                        break;
                    case 23:
                        azLower_c[i] = 'ч';
                        break;
                    case 24:
                        azLower_c[i] = 'н';
                        break;
                    case 25:
                        azLower_c[i] = 'я';
                        break;
                    case 26:
                        azLower_c[i] = 'х';
                        break;
                    case 27:
                        azLower_c[i] = 'ж';
                        break;
                    case 28:
                        azLower_c[i] = 'є';
                        break;
                    case 29:
                        azLower_c[i] = 'б';
                        break;
                    case 30:
                        azLower_c[i] = 'ю';
                        break;
                    case 31:
                        azLower_c[i] = 'ї';
                        break;
                }
            }
        }

        // Digit index n becomes the character for n, from 0 to 9.
        for (int i=0; i<digitsCount; i++) {
            switch (digits[i]) {
                case 0:
                    digits_c[i] = '0';
                    break;
                case 1:
                    digits_c[i] = '1';
                    break;
                case 2:
                    digits_c[i] = '2';
                    break;
                case 3:
                    digits_c[i] = '3';
                    break;
                case 4:
                    digits_c[i] = '4';
                    break;
                case 5:
                    digits_c[i] = '5';
                    break;
                case 6:
                    digits_c[i] = '6';
                    break;
                case 7:
                    digits_c[i] = '7';
                    break;
                case 8:
                    digits_c[i] = '8';
                    break;
                case 9:
                    digits_c[i] = '9';
                    break;
            }
        }

        // Symbol indices 0 to 24 map to 25 punctuation characters, matching maxSymbolLength.
        for (int i=0; i<symbolCount; i++) {
            switch (symbol[i]) {
                case 0:
                    symbol_c[i] = '!';
                    break;
                case 1:
                    symbol_c[i] = '@';
                    break;
                case 2:
                    symbol_c[i] = '#';
                    break;
                case 3:
                    symbol_c[i] = '$';
                    break;
                case 4:
                    symbol_c[i] = '%';
                    break;
                case 5:
                    symbol_c[i] = '^';
                    break;
                case 6:
                    symbol_c[i] = '&';
                    break;
                case 7:
                    symbol_c[i] = '*';
                    break;
                case 8:
                    symbol_c[i] = '(';
                    break;
                case 9:
                    symbol_c[i] = ')';
                    break;
                case 10:
                    symbol_c[i] = '_';
                    break;
                case 11:
                    symbol_c[i] = '-';
                    break;
                case 12:
                    symbol_c[i] = '=';
                    break;
                case 13:
                    symbol_c[i] = '+';
                    break;
                case 14:
                    // The escaped quote is a plain double quote character.
                    symbol_c[i] = '\"';
                    break;
                case 15:
                    symbol_c[i] = '|';
                    break;
                case 16:
                    symbol_c[i] = '<';
                    break;
                case 17:
                    symbol_c[i] = '>';
                    break;
                case 18:
                    symbol_c[i] = ':';
                    break;
                case 19:
                    symbol_c[i] = ';';
                    break;
                case 20:
                    symbol_c[i] = '[';
                    break;
                case 21:
                    symbol_c[i] = ']';
                    break;
                case 22:
                    symbol_c[i] = '?';
                    break;
                case 23:
                    symbol_c[i] = '{';
                    break;
                case 24:
                    symbol_c[i] = '}';
                    break;
            }
        }

        // One read cursor per group: walking the slots left to right, each slot coded for a group
        // takes that group's next character. Characters therefore appear in draw order within a
        // group, while their positions come from pos_buff.
        int buff_idx_az = 0, buff_idx_azz = 0, buff_idx_09 = 0, buff_idx_sym = 0;
        for(int i = 0; i < totalLength; i++) {
            switch (pos_buff[i]) {
                case 0: buff_string.append(az_c[buff_idx_az]);
                        buff_idx_az++;
                        break;
                case 1: buff_string.append(azLower_c[buff_idx_azz]);
                        buff_idx_azz++;
                        break;
                case 2: buff_string.append(digits_c[buff_idx_09]);
                        buff_idx_09++;
                        break;
                case 3: buff_string.append(symbol_c[buff_idx_sym]);
                        buff_idx_sym++;
                        break;
                // A slot still -1 adds nothing, so the result is shorter than totalLength whenever
                // the counts sum to less.
                default:
                        break;
            }
        }
        mainDisplay.setText(buff_string.toString());
    }

    /**
     * Gives random counts to checked groups with empty fields so that together they make about
     * _splitPoint, and caps them when repeats are off. It then reconciles the sum of all four
     * counts with the typed total or, when no total is typed, takes the sum as the total. Last, it
     * writes every checked group's count back into its field; the next Create reads these filled
     * fields as typed, so the split is kept until the fields are cleared.
     */
    void distributeLength(float _splitPoint) {
        float total = 0;
        //-------------РАНДОМ ЗАПОВНЕННЯ
        if (_splitPoint == 0) {
            // A zero split point means there is no length to share, so one is picked at random.
            // Math.random times 20 lies below 20, and anything under 6 is raised to 6: 3.7 becomes
            // 6 and 14.2 stays 14.2.
            _splitPoint = (float)(Math.random()*maxRandomLength);
            if (_splitPoint < minRandomLength) {
                _splitPoint = minRandomLength;
            }
        }

        // Each eligible group draws a raw weight from 0 to _splitPoint, rounded, and total
        // collects the weights.
        if (azCheck.isChecked() && azLengthDisplay.getText().toString().isEmpty()) {
            azCount = (int)Math.round(Math.random()*_splitPoint);
            total+=azCount;
        }
        if (azLowerCheck.isChecked() && azLowerLengthDisplay.getText().toString().isEmpty()) {
            azLowerCount = (int)Math.round(Math.random()*_splitPoint);
            total+=azLowerCount;
        }
        if (digitsCheck.isChecked() && digitsLengthDisplay.getText().toString().isEmpty()) {
            digitsCount = (int)Math.round(Math.random()*_splitPoint);
            total+=digitsCount;
        }
        if (symbolCheck.isChecked() && symbolLengthDisplay.getText().toString().isEmpty()) {
            symbolCount = (int)Math.round(Math.random()*_splitPoint);
            total+=symbolCount;
        }
        //------------СКОРЕГУЙОВАНИ ЗНАЧЕННЯ
        if (total == 0) total =1;
        // Scales the weights so they add up to about _splitPoint. When every weight is 0, total is
        // raised to 1 just above, which avoids dividing by zero and leaves the counts at 0.
        // Example with split 10: weights 2 and 3 give ratio 2, so counts 4 and 6; weights 3, 3 and
        // 3 give 3.33 each, rounded to 3, summing to 9.
        float ratio = _splitPoint / total;
        if (azCheck.isChecked() && azLengthDisplay.getText().toString().isEmpty()) azCount = Math.round(azCount * ratio);
        if (azLowerCheck.isChecked() && azLowerLengthDisplay.getText().toString().isEmpty()) azLowerCount = Math.round(azLowerCount * ratio);
        if (digitsCheck.isChecked() && digitsLengthDisplay.getText().toString().isEmpty()) digitsCount = Math.round(digitsCount * ratio);
        if (symbolCheck.isChecked() && symbolLengthDisplay.getText().toString().isEmpty()) symbolCount = Math.round(symbolCount * ratio);

        // Without repeats, the pool caps apply, so a group may end below its scaled share.
        if (!repeatCheck.isChecked()) clampCounts();
        // Sums all four counts, typed and drawn alike; the click handler zeroes the counts of
        // unchecked groups first so they add nothing here.
        int sum = azCount + azLowerCount + digitsCount + symbolCount;

        // With a typed length, the sum is forced to it: an excess comes off the empty-field groups
        // one character at a time, and a shortfall goes whole onto one of them.
        if (!lengthDisplay.getText().toString().isEmpty()) {
            Log.d("Достали длiни", "---");
            // Both loops share fin: once the excess loop finishes, sum equals totalLength, so the
            // shortfall branch is skipped.
            boolean fin = false;
            if (sum > totalLength) {
                // Picks a starting group and falls through to the next groups until one can shrink.
                // One character comes off it per draw, so the excess may be spread over groups.
                while (!fin) {
                    // Draws 0 to 3: a 0 matches no case and just draws again, and case 4 is
                    // reached only by falling through. Drawing goes on until the excess is gone,
                    // which is possible because typed counts never exceed totalLength here, so the
                    // excess lies in groups with empty fields whose counts can shrink.
                    int i = (int)(Math.random()*4);
                    switch (i) {
                    case 1:
                        if (azCheck.isChecked() && azLengthDisplay.getText().toString().isEmpty() && azCount > 0) {
                            azCount--;
                            // Decrements sum and stops the loop once it reaches totalLength; a sum
                            // of 10 against 9 ends after one removal.
                            fin = --sum == totalLength;
                            break;
                        }
                    case 2:
                        if (azLowerCheck.isChecked() && azLowerLengthDisplay.getText().toString().isEmpty() && azLowerCount > 0) {
                            azLowerCount--;
                            fin = --sum == totalLength;
                            break;
                        }
                    case 3:
                        if (digitsCheck.isChecked() && digitsLengthDisplay.getText().toString().isEmpty() && digitsCount > 0) {
                            digitsCount--;
                            fin = --sum == totalLength;
                            break;
                        }
                    case 4:
                        if (symbolCheck.isChecked() && symbolLengthDisplay.getText().toString().isEmpty() && symbolCount > 0) {
                            symbolCount--;
                            fin = --sum == totalLength;
                        }
                        break;
                    }
                }
            }
            // A shortfall from rounding down or from clampCounts goes whole onto one random group
            // with an empty field, whose count may start at 0. Example: a total of 12 with 4 typed
            // and draws of 3 and 4 gives a sum of 11, so the chosen group gains 1.
            if (sum < totalLength) {
                while (!fin) {
                    // Draws 1 to 4; a draw that lands on an ineligible group draws again.
                    int i = (int)(Math.random()*4) + 1;
                    switch (i) {
                    case 1:
                        if (azCheck.isChecked() && azLengthDisplay.getText().toString().isEmpty()) {
                            azCount += totalLength - sum;
                            if (azCount > alphabetSize && !repeatCheck.isChecked()) {
                                // With repeats off the pool cap still holds, so the overflow comes
                                // off totalLength instead. With alphabetSize 26, an azCount of 24
                                // gaining 5 reaches 29, is cut to 26, and totalLength drops by 3.
                                // The length field keeps its typed text, while generatePassword
                                // uses the reduced totalLength.
                                totalLength -= azCount - alphabetSize;
                                azCount = alphabetSize;
                            }
                            fin = true;
                        }
                        break;
                    case 2:
                        if (azLowerCheck.isChecked() && azLowerLengthDisplay.getText().toString().isEmpty()) {
                            azLowerCount += totalLength - sum;
                            if (azLowerCount > alphabetSize && !repeatCheck.isChecked()) {
                                totalLength -= azLowerCount - alphabetSize;
                                azLowerCount = alphabetSize;
                            }
                            fin = true;
                        }
                        break;
                    case 3:
                        if (digitsCheck.isChecked() && digitsLengthDisplay.getText().toString().isEmpty()) {
                            digitsCount += totalLength - sum;
                            if (digitsCount > 10 && !repeatCheck.isChecked()) {
                                totalLength -= digitsCount - 10;
                                digitsCount = 10;
                            }
                            fin = true;
                        }
                        break;
                    case 4:
                        if (symbolCheck.isChecked() && symbolLengthDisplay.getText().toString().isEmpty()) {
                            symbolCount += totalLength - sum;
                            if (symbolCount > maxSymbolLength && !repeatCheck.isChecked()) {
                                totalLength -= symbolCount - maxSymbolLength;
                                symbolCount = maxSymbolLength;
                            }
                            fin = true;
                        }
                        break;
                    }
                }
            }

            Log.d("іф sum менше", "---");
        } else {
            // No typed total: the total is whatever the counts add up to, and it is shown in the
            // length field.
            totalLength = sum;
            lengthDisplay.setText("" + totalLength);
        }

        // Every checked group's field now shows its count, typed counts included, formatted with
        // the fixed locale so the next parse reads plain digits.
        if (azCheck.isChecked()) azLengthDisplay.setText(String.format(Locale.FRANCE, "%d", azCount));
        if (azLowerCheck.isChecked()) azLowerLengthDisplay.setText(String.format(Locale.FRANCE, "%d", azLowerCount));
        if (digitsCheck.isChecked()) digitsLengthDisplay.setText(String.format(Locale.FRANCE, "%d", digitsCount));
        if (symbolCheck.isChecked()) symbolLengthDisplay.setText(String.format(Locale.FRANCE, "%d", symbolCount));



    }

    /**
     * Sets up the screen: it starts the ads SDK, builds and loads the banner, applies the English
     * letter range, binds the views, checks the upper-case and repeat boxes by default, and wires
     * the buttons and the language spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Initialize the ads SDK.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            // The completion callback does nothing, and the banner below is requested without
            // waiting for it.
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        adContainer = findViewById(R.id.adBannerContainer);
        // The banner view is built in code; its ad unit id comes from a string resource and has to
        // be set before loadAd requests an ad.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id));

        adContainer.addView(adView);
        loadAd();

        // Replaces the field's 26 with the English resource value, matching spinner position 0.
        alphabetSize =getResources().getInteger(R.integer.alphabet_pwr_eng);

        createButton = findViewById(R.id.B_Create);
        clearAllButton = findViewById(R.id.B_ClearAll);
        clearElemButton = findViewById(R.id.B_ClearElem);
        copyButton = findViewById(R.id.B_Copy);
        azCheck = findViewById(R.id.ChBox_AZ);
        azLowerCheck = findViewById(R.id.ChBox_az);
        digitsCheck = findViewById(R.id.ChBox_09);
        symbolCheck = findViewById(R.id.ChBox_symbol);
        repeatCheck = findViewById(R.id.ChBox_Repeat);
        // Upper-case and repeats start checked, so a first Create with nothing typed gives an
        // upper-case password with repeats allowed; refreshDrawableState redraws the boxes in
        // their new state.
        azCheck.setChecked(true);
        azCheck.refreshDrawableState();
        repeatCheck.setChecked(true);
        repeatCheck.refreshDrawableState();
        mainDisplay = findViewById(R.id.Display_Main);
        lengthDisplay = findViewById(R.id.Display_Length);
        azLengthDisplay = findViewById(R.id.Display_AZ_Length);
        azLowerLengthDisplay = findViewById(R.id.Display_az_Length);
        digitsLengthDisplay = findViewById(R.id.Display_09_Length);
        symbolLengthDisplay = findViewById(R.id.Display_Spec_Length);

        // All four buttons share clickListener, which tells them apart by view id.
        createButton.setOnClickListener(clickListener);
        clearAllButton.setOnClickListener(clickListener);
        clearElemButton.setOnClickListener(clickListener);
        copyButton.setOnClickListener(clickListener);

        // The spinner's entries come from a string-array resource shown with custom item and
        // drop-down layouts; its positions 0 to 2 are the ones languageListener maps.
        ArrayAdapter<CharSequence> languageAdapter = ArrayAdapter.createFromResource(getApplicationContext(), R.array.selector_language, R.layout.spinner_rotor_layout);
        languageAdapter.setDropDownViewResource(R.layout.spinner_rotor_drop_item);
        languageSelector = findViewById(R.id.Selector_Language);
        languageSelector.setAdapter(languageAdapter);
        languageSelector.setOnItemSelectedListener(languageListener);

    }
}
