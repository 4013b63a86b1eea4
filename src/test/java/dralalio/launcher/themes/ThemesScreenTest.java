/*
 * Tests the themes screen: listing the user's themes with their previews, applying the centred
 * card, deleting it, and the icon-pack and Pro checks on the action button. Themes come either
 * from the real theme editor through makeTheme, which needs native graphics for real pixels, or
 * from a direct insert through addTheme. themes.currentPosition is the centred card that the
 * action and delete buttons act on, and apply scrolls the list to change it. The public static
 * helpers delete, click and addTheme are also used by other theme test classes, while iconSize
 * drives home's menu to set or read the icon size.
 */
package dralalio.launcher.themes;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.ProStatus;
import app.core.SettingsSource;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.editor.ThemeEditorActivity;
import dralalio.launcher.theming.editor.ThemeEditorFragment;
import dralalio.launcher.theming.editor.ThemeEditorTest;
import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.IconsTest;
import dralalio.launcher.ui.TestApps;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemesScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theThemesEntryListsTheThemesAndTheCentredOneIsApplied() throws IOException {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        int purple = 0xff6a1b9a;
        int green = 0xff2e7d32;
        // makeTheme sets the icon size before saving, so the purple theme keeps "125 %" and the
        // green one "70 %", leaving "70 %" in use.
        makeTheme("125 %", purple);
        makeTheme("70 %", green);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, context.getString(R.string.pref_themes));
        // The user themes row starts ThemesActivity; its intent is taken to build that activity.
        click(settings, context.getString(R.string.pref_user_themes_title));
        Intent opened = shadowOf(settings).getNextStartedActivity();
        // The second theme, made last, is applied and centred; each card shows its photo, and the button's label fits it.
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, opened).setup().get();
        // The list is ready when both cards are laid out and the newest theme, at position 1, is
        // centred.
        TestApps.idleUntil(() -> themes.themesList.getChildCount() == 2 && themes.currentPosition == 1);
        assertEquals(purple, preview(themes, 0));
        assertEquals(green, preview(themes, 1));
        assertFits(themes.actionFab);
        // The first card is centred and applied.
        apply(themes, 1, 0);
        // The wallpaper is set after the click returns, so its middle colour is polled.
        TestApps.idleUntil(() -> wallpaper() == purple);
        assertEquals(purple, wallpaper());
        assertEquals("125 %", iconSize(null));
        Database database = KoinJavaComponent.get(Database.class);
        // The latest log row by applied_on, joined to its theme, gives the icon size the applied
        // theme stores: 125 for "125 %".
        try (Cursor applied = database.getOpenHelper().getReadableDatabase().query("SELECT t.icon_size_percentage FROM ThemeLogRecord l"
                + " JOIN Theme t ON t.theme_id = l.theme_id ORDER BY l.applied_on DESC LIMIT 1")) {
            applied.moveToFirst();
            assertEquals(125, applied.getInt(0));
        }

        // The second one applied again brings back its own.
        apply(Robolectric.buildActivity(ThemesActivity.class).setup().get(), 0, 1);
        TestApps.idleUntil(() -> wallpaper() == green);
        assertEquals(green, wallpaper());
        assertEquals("70 %", iconSize(null));
    }

    @Test
    public void theDeleteButtonRemovesTheCentredThemeOnceConfirmed() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        Database database = KoinJavaComponent.get(Database.class);
        // Themes inserted this way point at a wallpaper with no stored image, so their preview
        // shows the theme colour.
        addTheme(database, "thm_sea", 0xff1565c0);
        addTheme(database, "thm_forest", 0xff2e7d32);
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        RecyclerView list = themes.themesList;
        // With two themes, card 0 is centred on opening.
        TestApps.idleUntil(() -> list.getChildCount() == 2 && themes.currentPosition == 0);
        // A theme whose wallpaper is not kept shows its colour.
        assertEquals(0xff1565c0, preview(themes, 0));

        // The secondary button is delete; it acts on the centred card only after its
        // confirmation's positive button is pressed.
        themes.secondaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> list.getChildCount() == 1);
        // The card left is the second theme inserted, so the first, centred one was the one
        // removed.
        assertEquals("thm_forest", ((TextView) list.getChildAt(0).findViewById(R.id.theme_title)).getText().toString());
        try (Cursor left = database.getOpenHelper().getReadableDatabase().query("SELECT theme_id FROM Theme")) {
            assertEquals(1, left.getCount());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aThemeWhoseIconPackIsNotInstalledOffersToGetThePackAndAnAnyconsThemeIsAppliedWithPro() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        Database database = KoinJavaComponent.get(Database.class);
        addTheme(database, "thm_pebble", 0xff455a64);
        // The update has no WHERE clause; only one theme exists here, so only it gains the icon
        // pack.
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE Theme SET icon_pack_package_name = 'org.example.pebble', icon_pack_display_name = 'Pebble Icons'");
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        TestApps.idleUntil(() -> themes.themesList.getChildCount() == 1 && themes.currentPosition == 0);

        // The pack's package is not installed, so the action button shows the missing-pack dialog,
        // naming the pack's display name.
        themes.actionFab.performClick();
        AlertDialog missing = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.theme_missing_icon_pack_dialog_title), String.valueOf(shadowOf(missing).getTitle()));
        assertTrue(String.valueOf(shadowOf(missing).getMessage()).contains("Pebble Icons"));
        missing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(themes).peekNextStartedActivity() != null);
        // The positive button starts an intent whose data ends with the pack's package id, to get
        // the pack.
        assertTrue(shadowOf(themes).getNextStartedActivity().getDataString().endsWith("id=org.example.pebble"));
        // No log row exists, so asking for the pack did not apply the theme.
        try (Cursor applied = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM ThemeLogRecord")) {
            assertEquals(0, applied.getCount());
        }

        // Delete shows for a theme of the user's whatever its status, and removes it.
        assertEquals(View.VISIBLE, themes.secondaryButton.getVisibility());
        // Removing it leaves the Theme table empty, so the next insert is again the only theme
        // listed.
        delete(themes);

        // A theme made with an Anycons style, listed alone, is Pro's: unpaid, its button offers Pro, and pressed, the upgrade
        // offer comes; it can still be deleted.
        addTheme(database, "thm_vivid", 0xff6a1b9a);
        // The '~'-prefixed value is the same string the ICON_PACK preference holds once this theme
        // is applied with Pro.
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE Theme SET icon_pack_package_name = '~nld.material.vivid.bold'");
        ThemesActivity unpaid = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        TestApps.idleUntil(() -> unpaid.themesList.getChildCount() == 1 && unpaid.currentPosition == 0);
        // Without Pro the action button's label is the get-Pro text, and it must still fit its
        // width.
        assertEquals(context.getString(R.string.button_get_pro), unpaid.actionFab.getText().toString());
        assertFits(unpaid.actionFab);
        assertEquals(View.VISIBLE, unpaid.secondaryButton.getVisibility());
        unpaid.actionFab.performClick();
        assertEquals(context.getString(R.string.pro_feature_discovered), String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle()));
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        // ICON_PACK is still unset, so pressing the button only showed the offer and applied
        // nothing.
        assertEquals(null, prefs.getString("dralalio.launcher.key.ICON_PACK", null));
        delete(unpaid);

        // With Pro it has no app to get: it is applied, its style put in use.
        addTheme(database, "thm_vivid", 0xff6a1b9a);
        database.getOpenHelper().getWritableDatabase().execSQL("UPDATE Theme SET icon_pack_package_name = '~nld.material.vivid.bold'");
        ((SettingsSource) KoinJavaComponent.get(SettingsSource.class)).state.setValue(new ProStatus(true));
        ThemesActivity paid = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        // Pro is set before this activity is built, so its button applies the theme instead of
        // offering Pro.
        TestApps.idleUntil(() -> paid.themesList.getChildCount() == 1 && paid.currentPosition == 0);
        paid.actionFab.performClick();
        // The style is stored after the click returns, so the preference is polled until set.
        TestApps.idleUntil(() -> prefs.getString("dralalio.launcher.key.ICON_PACK", null) != null);
        assertEquals("~nld.material.vivid.bold", prefs.getString("dralalio.launcher.key.ICON_PACK", null));
    }

    /** Presses Delete on the theme centred, the only one listed, and confirms: none is left. */
    public static void delete(ThemesActivity themes) {
        // Expects exactly one theme listed; waits until no card is left, then checks the table
        // itself is empty.
        themes.secondaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> themes.themesList.getChildCount() == 0);
        try (Cursor left = KoinJavaComponent.<Database>get(Database.class).getOpenHelper().getReadableDatabase().query("SELECT * FROM Theme")) {
            assertEquals(0, left.getCount());
        }
    }

    /** Sets the icon size in home's menu, then makes a theme in the editor with a wallpaper of color picked in the gallery. */
    private void makeTheme(String iconSize, int color) throws IOException {
        // The size is set before the editor saves, so the theme made captures it.
        iconSize(iconSize);
        // The photo is a single-colour image named after the colour's hex digits.
        File photo = ThemeEditorTest.photo(Integer.toHexString(color) + ".png", color);
        ThemeEditorActivity editor = ThemeEditorTest.createThemeWithPicked(Robolectric.buildActivity(SettingsActivity.class).setup().get(), photo);
        WallpaperCropView crop = ((ThemeEditorFragment) editor.getSupportFragmentManager().getFragments().get(0)).getCropView();
        // Waits until the crop view has loaded the picked photo and its pixel at (30, 20) has the
        // expected colour.
        TestApps.idleUntil(() -> crop.bitmap != null && crop.bitmap.getPixel(30, 20) == color);
        editor.requireViewById(R.id.theme_editor_done).performClick();
        // The editor finishes once the theme is saved, which marks the end of making it.
        TestApps.idleUntil(editor::isFinishing);
    }

    /** Home's menu, Icon size: the size ticked as it opens; choice (when not null) is then picked. */
    private String iconSize(String choice) {
        // Each call builds a new home, whose home page long click must be handled to show the
        // menu.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(home.requireViewById(R.id.home_page).performLongClick());
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The Icon size row is found by its label, so a reordered menu still works.
        shadowOf(menu).clickOnItem(IconsTest.indexOf(menu.getListView(), context.getString(R.string.icon_size)));
        AlertDialog sizes = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = sizes.getListView();
        // The ticked size is read before any choice, so the value returned is the one in use as
        // the dialog opened.
        String ticked = String.valueOf(list.getItemAtPosition(list.getCheckedItemPosition()));
        if (choice != null) {
            shadowOf(sizes).clickOnItem(IconsTest.indexOf(list, choice));
        }
        // The dialog is dismissed so it is not left open behind later dialogs.
        sizes.dismiss();
        return ticked;
    }

    /** Centres the card at position to of the two, from the one at from, and presses the action button. */
    private static void apply(ThemesActivity themes, int from, int to) {
        RecyclerView list = themes.themesList;
        // Both cards must be laid out so child indices match positions and both left edges can be
        // read.
        TestApps.idleUntil(() -> list.getChildCount() == 2 && themes.currentPosition == from);
        // Scrolling by the gap between the two cards' left edges moves card to into the place of
        // card from.
        list.scrollBy(list.getChildAt(to).getLeft() - list.getChildAt(from).getLeft(), 0);
        TestApps.idleUntil(() -> themes.currentPosition == to);
        themes.actionFab.performClick();
    }

    /** The colour at the middle of the preview of the card at position. */
    private static int preview(ThemesActivity themes, int position) {
        Bitmap preview = ((BitmapDrawable) ((ImageView) themes.themesList.getChildAt(position).findViewById(R.id.theme_preview)).getDrawable()).getBitmap();
        // Reads the middle pixel of the preview bitmap, whose colour matches the theme's photo or
        // colour.
        return preview.getPixel(preview.getWidth() / 2, preview.getHeight() / 2);
    }

    /** Asserts that button is as wide as it measures with its label and icon. */
    private static void assertFits(View button) {
        int width = button.getWidth();
        // An unspecified measure gives the width the label and icon need; equal widths mean the
        // button neither clips nor pads them.
        button.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(button.getMeasuredWidth(), width);
    }

    /** The colour at the middle of the system wallpaper; 0 without one. */
    private int wallpaper() {
        // A missing system wallpaper yields 0, so a wallpaper whose middle pixel is 0 reads the
        // same as none.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        return wallpaper == null ? 0 : wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2);
    }

    /** Clicks the row of the settings screen shown whose title is title. */
    public static void click(SettingsActivity settings, String title) {
        // Same row lookup as SettingsScreensTest.row, matching only the first line of each row's
        // text.
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().split("\n")[0].equals(title)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("No row " + title);
    }

    /** Adds a theme of the user's with the colour color, as the theme editor keeps it. */
    public static void addTheme(Database database, String themeId, int color) {
        // The bound values are the id, the colour and System.nanoTime() as created_at, which grows
        // between calls in one run, so later themes sort after earlier ones; every row uses
        // wallpaper 'wlp_1' and creation_reason 'user'.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Theme (theme_id, wallpaper_id, icon_size_percentage,"
                + " icon_shape_id, font_id, prefer_hybrid_mode, theme_color_override, at_a_glance_style_uuid,"
                + " top_padding_percentage, created_at, creation_reason) VALUES (?, 'wlp_1', 100, 0, 'fnt_inter', 0, ?, 'style', 0, ?, 'user')",
                new Object[] {themeId, color, System.nanoTime()});
    }
}
