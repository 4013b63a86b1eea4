package dralalio.launcher.themes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.ThemeManagerHolder;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.ThemeManagerImpl;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemesScreenTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theThemesEntryListsTheThemesAndTheCentredOneIsApplied() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        Database database = KoinJavaComponent.get(Database.class);
        addTheme(database, "thm_sea", 0xff1565c0);
        addTheme(database, "thm_forest", 0xff2e7d32);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings, context.getString(R.string.pref_themes));
        click(settings, context.getString(R.string.pref_user_themes_title));
        Intent opened = shadowOf(settings).getNextStartedActivity();
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, opened).setup().get();
        RecyclerView list = themes.themesList;
        TestApps.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("thm_sea", ((TextView) list.getChildAt(0).findViewById(R.id.theme_title)).getText().toString());

        // The second card is centred: its theme is the one applied.
        list.scrollBy(list.getChildAt(1).getLeft() - list.getChildAt(0).getLeft(), 0);
        TestApps.idleUntil(() -> themes.currentPosition == 1);
        themes.actionFab.performClick();
        ThemeManagerImpl manager = (ThemeManagerImpl) KoinJavaComponent.get(ThemeManagerHolder.class);
        TestApps.idleUntil(() -> manager.getColorPalette().primary == 0xff2e7d32);
        assertEquals(0xff2e7d32, manager.getColorPalette().primary);
        try (Cursor applied = database.getOpenHelper().getReadableDatabase()
                .query("SELECT theme_id FROM ThemeLogRecord ORDER BY applied_on DESC LIMIT 1")) {
            applied.moveToFirst();
            assertEquals("thm_forest", applied.getString(0));
        }
    }

    @Test
    public void theDeleteButtonRemovesTheCentredThemeOnceConfirmed() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        Database database = KoinJavaComponent.get(Database.class);
        addTheme(database, "thm_sea", 0xff1565c0);
        addTheme(database, "thm_forest", 0xff2e7d32);
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        RecyclerView list = themes.themesList;
        TestApps.idleUntil(() -> list.getChildCount() == 2 && themes.currentPosition == 0);

        themes.secondaryButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> list.getChildCount() == 1);
        assertEquals("thm_forest", ((TextView) list.getChildAt(0).findViewById(R.id.theme_title)).getText().toString());
        try (Cursor left = database.getOpenHelper().getReadableDatabase().query("SELECT theme_id FROM Theme")) {
            assertEquals(1, left.getCount());
        }
    }

    @Test
    public void aThemeWhoseIconPackIsNotInstalledOffersToGetThePack() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        Database database = KoinJavaComponent.get(Database.class);
        addTheme(database, "thm_pebble", 0xff455a64);
        database.getOpenHelper().getWritableDatabase().execSQL(
                "UPDATE Theme SET icon_pack_package_name = 'org.example.pebble', icon_pack_display_name = 'Pebble Icons'");
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
        TestApps.idleUntil(() -> themes.themesList.getChildCount() == 1 && themes.currentPosition == 0);

        themes.actionFab.performClick();
        AlertDialog missing = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.theme_missing_icon_pack_dialog_title), String.valueOf(shadowOf(missing).getTitle()));
        assertTrue(String.valueOf(shadowOf(missing).getMessage()).contains("Pebble Icons"));
        missing.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestApps.idleUntil(() -> shadowOf(themes).peekNextStartedActivity() != null);
        assertTrue(shadowOf(themes).getNextStartedActivity().getDataString().endsWith("id=org.example.pebble"));
        try (Cursor applied = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM ThemeLogRecord")) {
            assertEquals(0, applied.getCount());
        }
    }

    /** Clicks the row of the settings screen shown whose title is title. */
    public static void click(SettingsActivity settings, String title) {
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
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Theme (theme_id, wallpaper_id, icon_size_percentage,"
                + " icon_shape_id, font_id, prefer_hybrid_mode, theme_color_override, at_a_glance_style_uuid,"
                + " top_padding_percentage, created_at, creation_reason) VALUES (?, 'wlp_1', 100, 0, 'fnt_inter', 0, ?, 'style', 0, ?, 'user')",
                new Object[] {themeId, color, System.nanoTime()});
    }
}
