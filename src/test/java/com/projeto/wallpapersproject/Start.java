/*
 * Two helpers shared with the tests: png writes a bitmap as a PNG file, and run polls a condition
 * while idling the main looper. The test renders MainActivity's window into target/screen.png.
 */
package com.projeto.wallpapersproject;

import android.graphics.*;
import android.view.View;

import java.io.*;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLooper;

/** The start (see README.md); its helpers serve the tests too. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    static void png(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void run(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of a 50 ms sleep plus 50 ms of looper time, about 5 s. It returns
        // quietly even if done never holds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(50);
        }
    }

    @Test
    public void start() throws Exception {
        // When set, the link property is a format pattern filled with 1 to 27, so link[0] gets 1.
        for (int i = 0; System.getProperty("link") != null && i < 27; i++) {
            MainActivity.link[i] = String.format(System.getProperty("link"), i + 1);
        }
        View screen = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        // A condition that is never true runs all 100 rounds, leaving images time to load.
        run(() -> false);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        png(bitmap, new File("target/screen.png"));
    }
}
