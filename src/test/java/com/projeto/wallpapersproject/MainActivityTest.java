/*
 * Robolectric tests that act as a user would on the main grid, the wallpaper screen and the menu.
 * They check the results through shadows: started intents, the wallpaper manager's bitmap, toasts
 * and the log. Ad and consent callbacks here complete synchronously, so the ads are in place right
 * after setup.
 */
package com.projeto.wallpapersproject;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.*;
import android.graphics.*;
import android.net.Uri;
import android.view.*;
import android.widget.*;

import androidx.recyclerview.widget.*;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void gridOfTheLinksOpensTheTappedOneUnderTheAds() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // There are 27 cells, one per entry of MainActivity.link, laid out 3 per row.
        assertEquals(27, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(Arrays.asList(activity.getPackageManager().getPackageInfo(activity.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions)
                .contains(android.Manifest.permission.WRITE_EXTERNAL_STORAGE));
        // Child 4 is the second row's middle cell. A DOWN then an UP one pixel inside it make a
        // single tap, reported on the UP.
        View cell = grid.getChildAt(4);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, cell.getLeft() + 1, cell.getTop() + 1, 0));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), started.getComponent().getClassName());
        // The position travels as the string "4", which ThemeActivity parses back into an index.
        assertEquals("4", started.getStringExtra("PATH_PICTURE"));
        // AdView.loadAd sets text and InterstitialAd.show logs "shown", so these checks prove both
        // ad calls ran.
        assertTrue(((TextView) activity.findViewById(R.id.adView)).length() > 0);
        assertEquals("shown", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
    }

    @Test
    public void buttonSetsTheShownPictureAsWallpaperOnceLoaded() throws Exception {
        // A 1x1 blue PNG stands behind link[26], so Picasso loads a local file.
        File file = File.createTempFile("picture", ".png");
        Start.png(Bitmap.createBitmap(new int[]{Color.BLUE}, 1, 1, Bitmap.Config.ARGB_8888), file);
        MainActivity.link[26] = "file://" + file;
        ThemeActivity activity = Robolectric.buildActivity(ThemeActivity.class,
                new Intent().putExtra("PATH_PICTURE", "26")).setup().get();
        View button = activity.findViewById(R.id.definir);
        ShadowWallpaperManager wallpaper = shadowOf(WallpaperManager.getInstance(activity));
        button.performClick();
        // A click made before the image arrives must leave the wallpaper unset.
        assertNull(wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM));
        ImageView imagem = activity.findViewById(R.id.imagem);
        // Picasso decodes off the main thread and delivers the result through the main looper. run
        // therefore keeps idling that looper until the drawable appears.
        Start.run(() -> imagem.getDrawable() != null);
        button.performClick();
        assertEquals(Color.BLUE, wallpaper.getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(0, 0));
        assertEquals(activity.getString(R.string.definido), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensInfoWithVersionAndStoreLinks() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity main = shadowOf(activity);
        main.clickMenuItem(R.id.info);
        TextView info = (TextView) shadowOf(Robolectric.buildActivity(InfoActivity.class, main.getNextStartedActivity())
                .setup().get()).getContentView();
        // The text must end with a space and the version name, expected to be 1.4.
        assertTrue(info.getText().toString().endsWith(" 1.4"));
        int[][] items = {{R.id.avalie, R.string.avalie}, {R.id.aplicativo1, R.string.app1},
                {R.id.aplicativo2, R.string.app2}, {R.id.aplicativo3, R.string.app3}};
        for (int[] item : items) {
            main.clickMenuItem(item[0]);
            Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(item[1])));
            // filterEquals ignores extras. Each menu item must therefore open ACTION_VIEW on the
            // URI stored in its string resource.
            assertTrue(view.filterEquals(main.getNextStartedActivity()));
        }
    }
}
