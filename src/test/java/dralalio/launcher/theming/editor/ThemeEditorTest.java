/*
 * Runs end-to-end Robolectric tests of the theme editor. Each test builds Settings, opens the
 * editor through Themes, feeds it a gallery pick or none, and works the editor's buttons and
 * dialogs. It then checks the shadow WallpaperManager, the Theme, ThemeLogRecord and wallpaper
 * tables, files under files/user_wallpapers, or AppCompat's night mode. Started activities are
 * only recorded, so each next activity is built from the recorded intent, and results are handed
 * back with receiveResult. Every test calls ready first, which also empties ActivityTracker;
 * pickFont scans that tracker to find the editor recreated after a font pick. Dialogs are found
 * through ShadowDialog's latest dialog and matched by title (latestTitle) or by row text (row).
 */
package dralalio.launcher.theming.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDelegate;

import app.core.ActivityTracker;
import app.core.FontDirectoryManager;
import app.core.InitStatus;
import app.core.NumericFontWeight;
import app.core.ThemeManagerHolder;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceStylesActivity;
import dralalio.launcher.ataglance.clock.FlipClockView;
import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.themes.ThemesScreenTest;
import dralalio.launcher.theming.ThemeManagerImpl;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeEditorTest {
    /**
     * The Robolectric application, used for resources, preferences, the cache and files
     * directories, and the wallpaper manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anImagePickedInTheEditorIsSavedAsMovedWithTheFontStyleAndThemeColourPickedInItsMenu() throws IOException {
        ready();
        File photo = new File(context.getCacheDir(), "stripes.png");
        Bitmap stripes = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE};
        // Builds three 100-pixel vertical stripes, red, green and blue from left to right. x / 100
        // picks the stripe: x = 250 gives index 2, blue.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 100; y++) {
                stripes.setPixel(x, y, colors[x / 100]);
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            stripes.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Copies a bundled font into the user font directory as Harbour.ttf, so the font sheet can
        // offer it by the name Harbour below.
        File harbour = new File(new FontDirectoryManager(context).fontsDirectory(), "Harbour.ttf");
        try (InputStream in = context.getResources().openRawResource(R.font.josefin_sans)) {
            Files.copy(in, harbour.toPath());
        }

        ThemeEditorActivity picked = createThemeWithPicked(Robolectric.buildActivity(SettingsActivity.class).setup().get(), photo);
        // Waits until the picked photo has been decoded into the crop view.
        TestApps.idleUntil(() -> ((ThemeEditorFragment) picked.getSupportFragmentManager().getFragments().get(0)).getCropView().bitmap != null);
        // The theme colour, before the font: the blue of the wallpaper's colours.
        picked.requireViewById(R.id.theme_editor_color).performClick();
        // Waits until the latest dialog is an AlertDialog whose list exists, which is the colour
        // sheet.
        TestApps.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the first line of each row's text is matched against the hex string.
        shadowOf(options).clickOnItem(row(options, "#0000FF"));

        // The user's font picked in the editor's menu: the editor is made anew in it, with the image picked.
        ThemeEditorActivity editor = pickFont(picked, "Harbour");
        // The fragment is read from the recreated editor, not from the one the pick was made in.
        ThemeEditorFragment fragment = (ThemeEditorFragment) editor.getSupportFragmentManager().getFragments().get(0);
        WallpaperCropView crop = fragment.getCropView();
        TestApps.idleUntil(() -> crop.bitmap != null);
        // (50, 50) lies in the red stripe, which shows that the picked image was carried into the
        // recreated editor.
        assertEquals(Color.RED, crop.bitmap.getPixel(50, 50));
        // The at-a-glance style picked in the editor's menu: the flip clock, the second of the styles.
        editor.requireViewById(R.id.theme_editor_glance).performClick();
        AtAGlanceStylesActivity styles = Robolectric.buildActivity(AtAGlanceStylesActivity.class, shadowOf(editor).getNextStartedActivity()).setup().get();
        // Reaches the tile container through the content root's first child and that child's first
        // child. The assertion confirms tile 1 holds a FlipClockView before it is clicked.
        ViewGroup tiles = (ViewGroup) ((ViewGroup) ((ViewGroup) styles.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(tiles.getChildAt(1).findViewById(R.id.clock) instanceof FlipClockView);
        tiles.getChildAt(1).performClick();

        // Moved to its right end, the wallpaper shows its blue stripe.
        long down = SystemClock.uptimeMillis();
        float y = crop.getHeight() / 2f;
        // The drag starts 10 px from the right edge and moves 100 px left every 16 ms for 10
        // steps. It ends at width - 1010 after 200 ms, dragging the image leftwards.
        crop.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, crop.getWidth() - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            crop.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 16, MotionEvent.ACTION_MOVE, crop.getWidth() - 10 - step * 100, y, 0));
        }
        crop.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, crop.getWidth() - 1010, y, 0));
        // Waits until the crop view's interactionActive flag clears after the gesture.
        TestApps.idleUntil(() -> !crop.interactionActive);

        editor.requireViewById(R.id.theme_editor_done).performClick();
        TestApps.idleUntil(editor::isFinishing);
        // RESULT_OK tells the settings screen, which started the editor for a result, that a theme
        // was saved.
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // The whole image's centre (x = 150) is green, so blue at the centre shows that the moved
        // crop region is what was set.
        assertEquals(Color.BLUE, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        Database database = KoinJavaComponent.get(Database.class);
        // The join selects the theme that has a log record. Its five columns are read by index 0
        // to 4 below.
        try (Cursor theme = database.getOpenHelper().getReadableDatabase().query("SELECT t.theme_color_override, t.creation_reason,"
                + " t.wallpaper_id, t.font_id, t.at_a_glance_style_uuid FROM Theme t JOIN ThemeLogRecord l ON l.theme_id = t.theme_id")) {
            assertTrue(theme.moveToFirst());
            assertEquals(Color.BLUE, theme.getInt(0));
            assertEquals("user", theme.getString(1));
            Bitmap kept;
            // The file name is wallpaper_id plus ".png". Its centre must also be blue, so the kept
            // file holds the crop rather than the original photo.
            try (FileInputStream in = new FileInputStream(new File(new File(context.getFilesDir(), "user_wallpapers"), theme.getString(2) + ".png"))) {
                kept = BitmapFactory.decodeStream(in);
            }
            assertEquals(Color.BLUE, kept.getPixel(kept.getWidth() / 2, kept.getHeight() / 2));
            assertTrue(theme.getString(3).endsWith("Harbour.ttf"));
            // The at-a-glance style is stored as "1", matching tile index 1 clicked above.
            assertEquals("1", theme.getString(4));
        }
    }

    @Test
    public void aThemeColourUndoneBeforeAFontIsNotStored() throws IOException {
        ready();
        File photo = photo("sand.png", Color.YELLOW);
        ThemeEditorActivity picked = createThemeWithPicked(Robolectric.buildActivity(SettingsActivity.class).setup().get(), photo);
        TestApps.idleUntil(() -> ((ThemeEditorFragment) picked.getSupportFragmentManager().getFragments().get(0)).getCropView().bitmap != null);
        picked.requireViewById(R.id.theme_editor_color).performClick();
        // The wait is by title, because an earlier dialog may still be the latest one.
        TestApps.idleUntil(() -> context.getString(R.string.theme_editor_palette_title).equals(latestTitle()));
        AlertDialog palette = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first row's text is a colour string, turned into an int by Color.parseColor for the
        // check below.
        String first = palette.getListView().getAdapter().getItem(0).toString();
        shadowOf(palette).clickOnItem(0);
        ThemeEditorFragment fragment = (ThemeEditorFragment) picked.getSupportFragmentManager().getFragments().get(0);
        // The picked colour appears as the value of a NumericFontWeight in the model's consent
        // state. The wait lets that state update.
        TestApps.idleUntil(() -> fragment.getModel().theme.consent.state.getValue().weight != null);
        assertEquals(Color.parseColor(first), ((NumericFontWeight) fragment.getModel().theme.consent.state.getValue().weight).value);
        // Reset undoes the colour before the font pick recreates the editor.
        picked.requireViewById(R.id.theme_editor_reset).performClick();

        // Picks the system font by its string resource, which recreates the editor.
        ThemeEditorActivity editor = pickFont(picked, context.getString(R.string.font_name_system));
        TestApps.idleUntil(() -> ((ThemeEditorFragment) editor.getSupportFragmentManager().getFragments().get(0)).getCropView().bitmap != null);
        editor.requireViewById(R.id.theme_editor_done).performClick();
        TestApps.idleUntil(editor::isFinishing);
        try (Cursor theme = KoinJavaComponent.<Database>get(Database.class).getOpenHelper().getReadableDatabase().query("SELECT theme_color_override FROM Theme")) {
            assertTrue(theme.moveToFirst());
            // A null column means no colour override was stored.
            assertTrue(theme.isNull(0));
        }
    }

    @Test
    public void aThemeMadeWithATypedColourIsListedUnderMyThemesAndDeletedOnceConfirmed() throws IOException {
        ready();
        File photo = photo("sea.png", Color.CYAN);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ThemeEditorActivity editor = createThemeWithPicked(settings, photo);
        ThemeEditorFragment fragment = (ThemeEditorFragment) editor.getSupportFragmentManager().getFragments().get(0);
        TestApps.idleUntil(() -> fragment.getCropView().bitmap != null);

        // The theme colour typed as a hex code: a code that is none is refused.
        editor.requireViewById(R.id.theme_editor_color).performClick();
        TestApps.idleUntil(() -> context.getString(R.string.theme_editor_palette_title).equals(latestTitle()));
        AlertDialog palette = (AlertDialog) ShadowDialog.getLatestDialog();
        // The custom colour row opens a second dialog with a text field.
        shadowOf(palette).clickOnItem(row(palette, R.string.theme_editor_custom_color));
        // Waits for a dialog other than the palette that holds R.id.edit_text.
        TestApps.idleUntil(() -> ShadowDialog.getLatestDialog() != palette && ShadowDialog.getLatestDialog().findViewById(R.id.edit_text) != null);
        AlertDialog custom = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText hex = custom.findViewById(R.id.edit_text);
        // G is not a hex digit, so an error is set on the field as soon as the text changes.
        hex.setText("#2E7G32");
        assertTrue(hex.getError() != null);
        // With an invalid code, the negative button leaves the dialog showing. With a valid one,
        // it closes it.
        custom.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs pending main-thread work, so a dismissal would already have happened before
        // isShowing is read.
        ShadowLooper.idleMainLooper();
        assertTrue(custom.isShowing());
        hex.setText("#2E7D32");
        custom.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestApps.idleUntil(() -> !custom.isShowing());
        editor.requireViewById(R.id.theme_editor_done).performClick();
        TestApps.idleUntil(editor::isFinishing);
        ThemeManagerImpl manager = (ThemeManagerImpl) KoinJavaComponent.get(ThemeManagerHolder.class);
        // 0xff2e7d32 is #2E7D32 at full alpha. The manager's primary colour reaching it shows the
        // saved theme was applied.
        TestApps.idleUntil(() -> manager.getColorPalette().primary == 0xff2e7d32);

        // My themes lists it; deleted once confirmed, none is left.
        ThemesScreenTest.click(settings, context.getString(R.string.pref_user_themes_title));
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Exactly one theme is listed, and it is selected at position 0.
        TestApps.idleUntil(() -> themes.themesList.getChildCount() == 1 && themes.currentPosition == 0);
        Database database = KoinJavaComponent.get(Database.class);
        try (Cursor theme = database.getOpenHelper().getReadableDatabase().query("SELECT theme_color_override FROM Theme")) {
            assertTrue(theme.moveToFirst());
            assertEquals(0xff2e7d32, theme.getInt(0));
        }
        // Confirmed deletion is left to the shared ThemesScreenTest helper.
        ThemesScreenTest.delete(themes);
    }

    @Test
    public void theMenuOnTheAppliedThemeOpensItsStylesFontsAndSettingsAndUndoesItsColour() throws IOException {
        ready();
        Database database = KoinJavaComponent.get(Database.class);
        // Seeds theme thm_sea with a colour, a 60 by 40 cyan wallpaper file with its wallpaper
        // row, and a log record, so that a current theme exists to edit.
        ThemesScreenTest.addTheme(database, "thm_sea", 0xff1565c0);
        File wallpapers = new File(context.getFilesDir(), "user_wallpapers");
        wallpapers.mkdirs();
        Bitmap sea = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        sea.eraseColor(Color.CYAN);
        try (FileOutputStream out = new FileOutputStream(new File(wallpapers, "wlp_1.png"))) {
            sea.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The data column holds the file name relative to user_wallpapers.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO wallpaper (id, type, data, resource_id) VALUES ('wlp_1', 'User', 'wlp_1.png', 0)");
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO ThemeLogRecord (theme_id, applied_on) VALUES ('thm_sea', 1)");

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ThemesScreenTest.click(settings, context.getString(R.string.pref_themes));
        ThemesScreenTest.click(settings, context.getString(R.string.pref_edit_current_theme_title));
        // The editor is started asynchronously, so the test waits for the recorded intent.
        TestApps.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        ThemeEditorFragment fragment = (ThemeEditorFragment) editor.getSupportFragmentManager().getFragments().get(0);
        TestApps.idleUntil(() -> fragment.getCropView().bitmap != null);
        // (30, 20) is the centre of the seeded 60 by 40 image.
        assertEquals(Color.CYAN, fragment.getCropView().bitmap.getPixel(30, 20));

        editor.requireViewById(R.id.theme_editor_glance).performClick();
        Intent styles = shadowOf(editor).getNextStartedActivity();
        assertEquals(AtAGlanceStylesActivity.class.getName(), styles.getComponent().getClassName());
        // The styles screen is handed the combined palettes as an extra.
        assertTrue(styles.hasExtra(AtAGlanceStylesActivity.EXTRA_COMBINED_PALETTES));
        editor.requireViewById(R.id.theme_editor_font).performClick();
        // Each of the font and global buttons only has to bring up its sheet, matched by title.
        TestApps.idleUntil(() -> context.getString(R.string.pref_font).equals(latestTitle()));
        editor.requireViewById(R.id.theme_editor_global).performClick();
        TestApps.idleUntil(() -> context.getString(R.string.pref_global_settings).equals(latestTitle()));

        // A wallpaper colour picked, then the changes undone: the theme keeps its colour.
        editor.requireViewById(R.id.theme_editor_color).performClick();
        TestApps.idleUntil(() -> context.getString(R.string.theme_editor_palette_title).equals(latestTitle()));
        // Picks the first wallpaper colour, which reset then undoes.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        editor.requireViewById(R.id.theme_editor_reset).performClick();
        editor.requireViewById(R.id.theme_editor_done).performClick();
        TestApps.idleUntil(editor::isFinishing);
        try (Cursor theme = database.getOpenHelper().getReadableDatabase().query("SELECT theme_color_override, wallpaper_id FROM Theme WHERE theme_id = 'thm_sea'")) {
            assertTrue(theme.moveToFirst());
            assertEquals(0xff1565c0, theme.getInt(0));
            // The wallpaper id plus ".png" must still name an existing file in user_wallpapers.
            assertTrue(new File(wallpapers, theme.getString(1) + ".png").isFile());
        }
    }

    @Test
    public void aThemeWithoutAWallpaperOfItsOwnIsAppliedWithoutSaving() {
        ready();
        ThemeEditorActivity editor = createThemeWithoutWallpaper();

        editor.requireViewById(R.id.theme_editor_done).performClick();
        AlertDialog notSaved = (AlertDialog) ShadowDialog.getLatestDialog();
        // The title resource holds a format placeholder, so only its text before the first % is
        // compared, as a prefix.
        assertTrue(latestTitle().startsWith(context.getString(R.string.wallpaper_cant_be_saved_dialog_title).split("%")[0]));
        notSaved.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(editor::isFinishing);
        // RESULT_CANCELED and an empty Theme table together show that the theme was applied but
        // not saved.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        try (Cursor themes = KoinJavaComponent.<Database>get(Database.class).getOpenHelper().getReadableDatabase().query("SELECT * FROM Theme")) {
            assertEquals(0, themes.getCount());
        }
    }

    @Test
    public void theGlobalSettingsTintTheWallpaperAndKeepTheColourMode() {
        ready();
        // The drawer must start tinted, or turning the option off below would prove nothing.
        assertEquals(true, drawerTinted());
        ThemeEditorActivity editor = createThemeWithoutWallpaper();
        editor.requireViewById(R.id.theme_editor_global).performClick();
        TestApps.idleUntil(() -> context.getString(R.string.pref_global_settings).equals(latestTitle()));
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        try {
            // The sheet lays its rows out with their check marks (Tint wallpaper is on); turned
            // off, home's drawer shows the wallpaper as it is.
            TestApps.idleUntil(() -> sheet.getListView().getChildCount() > row(sheet, R.string.pref_tint_wallpaper));
            shadowOf(sheet).clickOnItem(row(sheet, R.string.pref_tint_wallpaper));
            assertEquals(false, drawerTinted());
            // The colour mode goes from the system's to light, for every screen of the launcher.
            shadowOf(sheet).clickOnItem(row(sheet, R.string.pref_background_color_mode));
            // The mode is applied asynchronously, hence the wait.
            TestApps.idleUntil(() -> AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_NO);
            // It is light again when the launcher starts again.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            // Stopping Koin lets onCreate start it again, so the launcher's start-up runs as on a
            // fresh launch and reads the stored mode.
            GlobalContext.INSTANCE.stopKoin();
            ((LauncherApplication) context).onCreate();
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // The default night mode is static, so it is reset whatever happens, keeping it from
            // leaking into later tests.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /** Whether home's drawer, as home starts, tints the wallpaper behind it. */
    private boolean drawerTinted() {
        // A fresh HomeActivity on each call, so it reflects the setting as currently stored.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home.requireViewById(R.id.drawer_page).getBackground() != null;
    }

    /** The font named picked in editor's menu: the editor made anew in it. */
    private ThemeEditorActivity pickFont(ThemeEditorActivity editor, String font) {
        editor.requireViewById(R.id.theme_editor_font).performClick();
        TestApps.idleUntil(() -> context.getString(R.string.pref_font).equals(latestTitle()));
        AlertDialog fonts = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(fonts).clickOnItem(row(fonts, font));
        // A one-element array lets the lambda hand its result out.
        ThemeEditorActivity[] remade = new ThemeEditorActivity[1];
        TestApps.idleUntil(() -> {
            // Each tracked reference is read with get(). A cleared reference fails instanceof and
            // is skipped, and so is the editor passed in, which is finishing.
            ActivityTracker.activities.forEach(shown -> {
                if (shown.get() instanceof ThemeEditorActivity && shown.get() != editor && !shown.get().isFinishing()) {
                    remade[0] = (ThemeEditorActivity) shown.get();
                }
            });
            return remade[0] != null;
        });
        return remade[0];
    }

    /** The index of the row of sheet whose title is titleRes's. */
    private int row(AlertDialog sheet, int titleRes) {
        return row(sheet, context.getString(titleRes));
    }

    /** The index of the row of sheet whose title (its first line) is title. */
    private static int row(AlertDialog sheet, String title) {
        ListView rows = sheet.getListView();
        for (int i = 0; i < rows.getCount(); i++) {
            // Only the first line of each item is compared, so items with a subtitle after a
            // newline still match. String.valueOf turns a null item into "null". The lowest index
            // wins on duplicates, and no match fails the test.
            if (title.equals(String.valueOf(rows.getItemAtPosition(i)).split("\n")[0])) {
                return i;
            }
        }
        throw new AssertionError("No row " + title);
    }

    private void ready() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // Clearing the tracker keeps pickFont from finding editors left over from earlier tests.
        ActivityTracker.activities.clear();
    }

    /** The title of the dialog shown last, or null. */
    private static String latestTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only an AlertDialog's title is read. Any other dialog, or none, gives null, which never
        // equals a title string.
        CharSequence title = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getTitle() : null;
        return title == null ? null : title.toString();
    }

    /** The next activity started for a result with the action (the editor itself was started for one from the settings). */
    private static Intent startedForResult(Activity activity, String action) {
        Intent[] found = new Intent[1];
        TestApps.idleUntil(() -> {
            // Each poll takes one intent off the shadow's queue, so intents with another action
            // are consumed and passed over.
            ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
            if (next != null && action.equals(next.intent.getAction())) {
                found[0] = next.intent;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** A photo of color alone, 60 by 40, kept in the cache as name, to be picked in the gallery. */
    public static File photo(String name, int color) throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        image.eraseColor(color);
        // PNG is lossless, so the file decodes back to exactly color.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    /**
     * From {@code settings}: Themes, Create theme, and {@code photo} picked in the gallery: with no
     * wallpaper to read, by the sheet's button; else by the editor's image button.
     */
    public static ThemeEditorActivity createThemeWithPicked(SettingsActivity settings, File photo) {
        Context context = RuntimeEnvironment.getApplication();
        // Remembers the latest dialog before the editor opens, so the wait below can tell a new
        // dialog from an old one.
        Dialog shown = ShadowDialog.getLatestDialog();
        ThemesScreenTest.click(settings, context.getString(R.string.pref_themes));
        ThemesScreenTest.click(settings, context.getString(R.string.pref_create_theme_title));
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        WallpaperCropView crop = ((ThemeEditorFragment) editor.getSupportFragmentManager().getFragments().get(0)).getCropView();
        // Either a new dialog (the sheet shown when no wallpaper can be read) or a decoded current
        // wallpaper ends the wait. The branch then takes whichever route to the gallery is open.
        TestApps.idleUntil(() -> ShadowDialog.getLatestDialog() != shown || crop.bitmap != null);
        if (crop.bitmap == null) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            editor.requireViewById(R.id.theme_editor_image).performClick();
        }
        // Either route starts ACTION_GET_CONTENT for a result, answered here with the photo's file
        // Uri.
        shadowOf(editor).receiveResult(startedForResult(editor, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        return editor;
    }

    /**
     * Settings, Themes, Create theme, with no wallpaper to read: the "wallpaper unavailable" sheet
     * is closed without picking one.
     */
    private ThemeEditorActivity createThemeWithoutWallpaper() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ThemesScreenTest.click(settings, context.getString(R.string.pref_themes));
        ThemesScreenTest.click(settings, context.getString(R.string.pref_create_theme_title));
        ThemeEditorActivity editor = Robolectric.buildActivity(ThemeEditorActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // Waits for the wallpaper-unavailable sheet by its title.
        TestApps.idleUntil(() -> context.getString(R.string.wallpaper_unavailable_dialog_title).equals(latestTitle()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return editor;
    }
}
