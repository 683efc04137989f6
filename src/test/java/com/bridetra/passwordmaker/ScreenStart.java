/*
 * Launches the app through MainActivityTest.launch on a phone-sized screen. It draws the whole
 * window into a bitmap and writes it as target/screen.png. Native graphics mode is needed for the
 * drawing to produce real pixels.
 */
package com.bridetra.passwordmaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does, on a phone-sized screen, and writes what the screen shows to
 * target/screen.png. Not a test: it asserts nothing. Run: mvn -q test -Dtest=ScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenStart {
    @Test
    public void start() throws Exception {
        View screen = MainActivityTest.launch().getWindow().getDecorView();
        shadowOf(Looper.getMainLooper()).idle();
        // The bitmap matches the decor view's laid-out size, which the screen qualifiers in
        // @Config fix.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
