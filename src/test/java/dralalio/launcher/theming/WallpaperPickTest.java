/*
 * Drives the wallpaper screens end to end under Robolectric with native graphics, then reads back
 * what reached the shadow WallpaperManager. One test picks a colour swatch from the colour dialog.
 * The other goes from the settings wallpaper row through the collection screen to a gallery pick
 * whose result is fed back by hand, then checks the set bitmap and the database row for the kept
 * copy. Each test first writes a ready value of 1 through InitStatus into the app's default
 * preferences file, before any activity is built.
 */
package dralalio.launcher.theming;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityTracker;
import app.core.InitStatus;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.ui.TestApps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperPickTest {
    /**
     * The Robolectric application, used by both tests for preferences, cache and files
     * directories, resources and the wallpaper manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aColourPickedInTheColourGridsBecomesTheWallpaper() {
        // The file name follows the platform's default preferences naming, the package name plus
        // "_preferences", so the flag lands in the default preferences.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        WallpaperCollectionActivity collection = Robolectric.buildActivity(WallpaperCollectionActivity.class).setup().get();
        collection.findViewById(R.id.wallpaper_colors_button).performClick();
        ViewGroup grid = ShadowDialog.getLatestDialog().findViewById(R.id.grid_static_colors);
        // The third swatch (index 2). Its GradientDrawable colour is read before the click, so the
        // assertion holds whatever colours the grid shows.
        ImageView swatch = (ImageView) grid.getChildAt(2);
        int color = ((GradientDrawable) swatch.getDrawable()).getColor().getDefaultColor();
        swatch.performClick();
        // The screen finishes once the wallpaper is set, so waiting for that keeps the check below
        // from reading too early.
        TestApps.idleUntil(collection::isFinishing);

        // A solid colour wallpaper has that colour at every pixel, so the centre pixel is enough.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(color, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
    }

    @Test
    public void anImagePickedFromTheGalleryBecomesTheWallpaper() throws IOException {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // Empties the shared ActivityTracker list, so this test starts with no activities tracked
        // from earlier ones.
        ActivityTracker.activities.clear();
        File photo = new File(context.getCacheDir(), "photo.png");
        // A 40 by 30 all-red PNG. Its width and its centre pixel (20, 15) are checked after the
        // pick.
        Bitmap red = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
        // Finds the wallpaper row by its visible text. Each child of the scroll view's first child
        // is cast to TextView, so a row of another type would throw here.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(context.getString(R.string.pref_wallpaper))) {
                rows.getChildAt(i).performClick();
            }
        }
        // Robolectric only records the started intent, so the collection screen is built from it
        // by hand.
        Intent opened = shadowOf(settings).getNextStartedActivity();
        WallpaperCollectionActivity collection = Robolectric.buildActivity(WallpaperCollectionActivity.class, opened).setup().get();
        RecyclerView list = collection.findViewById(R.id.recycler_view);
        // Items are bound asynchronously. The first item opens the gallery picker, started for a
        // result.
        TestApps.idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        Intent picker = shadowOf(collection).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Stands in for the gallery's answer by returning RESULT_OK with a file Uri to the photo.
        shadowOf(collection).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        TestApps.idleUntil(collection::isFinishing);

        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // A width of 40 shows that the photo was set at its own size.
        assertEquals(40, wallpaper.getWidth());
        assertEquals(Color.RED, wallpaper.getPixel(20, 15));
        Database database = KoinJavaComponent.get(Database.class);
        // The join keeps only wallpapers that a mapping refers to. The data column of the first
        // row names a file under files/user_wallpapers, and that file must exist.
        try (Cursor kept = database.getOpenHelper().getReadableDatabase()
                .query("SELECT w.data FROM wallpaper w JOIN wallpaper_id_mappings m ON m.wallpaper_id = w.id")) {
            assertTrue(kept.moveToFirst());
            assertTrue(new File(new File(context.getFilesDir(), "user_wallpapers"), kept.getString(0)).isFile());
        }
    }
}
