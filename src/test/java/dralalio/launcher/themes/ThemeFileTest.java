/*
 * Tests sharing a theme to a file and importing it back, plus two refusals: a theme on a wallpaper
 * without its own row, and a file that holds no theme. Themes, wallpapers and the applied-theme
 * log are written into the Room database by SQL, with ThemesScreenTest.addTheme for the Theme row,
 * so the latest ThemeLogRecord names the applied theme. ThemesActivity's primary button opens a
 * menu whose item 1 shares and item 2 imports; a picked file is handed on as an intent to
 * HomeActivity, which either opens the imported theme in ThemesActivity or logs an error and opens
 * nothing.
 */
package dralalio.launcher.themes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;

import app.core.ActivityTracker;
import app.core.InitStatus;
import app.core.ThemesCompanion;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.theming.sharing.ThemeSharingException;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.TestApps;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ThemeFileTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theSharedThemeFileImportedAtHomeGivesTheSameTheme() {
        // Each test here sets the init status and clears tracked activities itself, as there is no
        // @Before method.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        Database database = KoinJavaComponent.get(Database.class);
        ThemesScreenTest.addTheme(database, "thm_dusk", 0xff6a1b9a);
        // The 'wlp_1' wallpaper row is the one addTheme points at; with it the theme can be
        // shared, which the second test shows fails without it.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO wallpaper (id, type, data, resource_id) VALUES ('wlp_1', 'User', 'wlp_1.png', 0)");
        // A log record with applied_on 1 marks thm_dusk as the applied theme, the one the share
        // action picks.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO ThemeLogRecord (theme_id, applied_on) VALUES ('thm_dusk', 1)");
        ActivityController<HomeActivity> running = Robolectric.buildActivity(HomeActivity.class).setup();
        // Home is started then paused and stopped, so it stays alive in the background to receive
        // the import later through newIntent.
        running.pause().stop();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ThemesScreenTest.click(settings, context.getString(R.string.pref_themes));
        ThemesScreenTest.click(settings, context.getString(R.string.pref_community_themes_title));
        // The community themes row starts ThemesActivity after the click returns; that intent is
        // then used to build it.
        TestApps.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();

        // Community themes, from the settings over the running home: share the applied theme.
        themes.primaryButton.performClick();
        // Item 1 of the primary button's menu is share, which starts a chooser.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        TestApps.idleUntil(() -> shadowOf(themes).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(themes).getNextStartedActivity();
        // The chooser wraps the share intent in EXTRA_INTENT, and the shared file's Uri is that
        // intent's EXTRA_STREAM.
        Uri shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        // The file as the receiving phone has it (a provider's stream can't be closed under this JDK's Robolectric).
        Uri file = Uri.fromFile(new File(context.getCacheDir(), shared.getPath().replaceFirst("^/cache/", "")));

        // On a phone without the theme, the shared file is imported: it goes to the running home, which opens the theme.
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM Theme");
        themes.primaryButton.performClick();
        // Item 2 of the same menu is import, which starts a document picker.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        TestApps.idleUntil(() -> shadowOf(themes).peekNextStartedActivity() != null);
        Intent picker = shadowOf(themes).getNextStartedActivity();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The picker's result is answered with the file, and ThemesActivity then starts an intent
        // meant for home.
        shadowOf(themes).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        // That intent is delivered to the running home through newIntent instead of building a
        // second home.
        running.newIntent(shadowOf(themes).getNextStartedActivity());
        HomeActivity home = running.get();
        TestApps.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(ThemesActivity.class.getName(), opened.getComponent().getClassName());
        // Home opens ThemesActivity on the imported theme's id, the same id as the shared one.
        assertEquals("thm_dusk", opened.getStringExtra(ThemesCompanion.EXTRA_THEME_ID));
        try (Cursor theme = database.getOpenHelper().getReadableDatabase()
                .query("SELECT theme_color_override, creation_reason FROM Theme WHERE theme_id = 'thm_dusk'")) {
            // The re-created row keeps the shared colour, while its creation_reason becomes
            // "imported" instead of addTheme's "user".
            theme.moveToFirst();
            assertEquals(0xff6a1b9a, theme.getInt(0));
            assertEquals("imported", theme.getString(1));
        }
    }

    @Test
    public void aThemeOnAWallpaperNotItsOwnCantBeSharedAndTheSheetSaysWhy() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        Database database = KoinJavaComponent.get(Database.class);
        ThemesScreenTest.addTheme(database, "thm_dusk", 0xff6a1b9a);
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO ThemeLogRecord (theme_id, applied_on) VALUES ('thm_dusk', 1)");
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();

        themes.primaryButton.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        // The error dialog appears after the click returns; String.valueOf turns a dialog without
        // a title into "null", so the comparison never throws.
        TestApps.idleUntil(() -> context.getString(R.string.theme_share_error_dialog_title).equals(String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle())));
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertTrue(rows.getAdapter().getItem(0).toString().startsWith(context.getString(R.string.theme_share_error_external_wallpaper_title)));
        // No chooser or other activity is started when sharing is refused.
        assertEquals(null, shadowOf(themes).peekNextStartedActivity());
    }

    @Test
    public void aFileThatIsNoThemeIsReportedAndImportsNothing() throws Exception {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        // A plain text file named with a .theme ending, so only its content can show it is no
        // theme.
        File notes = new File(context.getCacheDir(), "notes.theme");
        java.nio.file.Files.writeString(notes.toPath(), "Shopping: bread, milk, apples");
        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();

        themes.primaryButton.performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        TestApps.idleUntil(() -> shadowOf(themes).peekNextStartedActivity() != null);
        shadowOf(themes).receiveResult(shadowOf(themes).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(notes)));
        // The intent ThemesActivity forwards after the pick builds a fresh home, which reads the
        // file.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(themes).getNextStartedActivity()).setup().get();
        // The rejection is logged under the ErrorReporter tag with a ThemeSharingException.Error
        // as its throwable.
        TestApps.idleUntil(() -> ShadowLog.getLogsForTag("ErrorReporter").stream().anyMatch(log -> log.throwable instanceof ThemeSharingException.Error));
        // Home opens nothing, and the empty Theme table shows the import wrote no row.
        assertEquals(null, shadowOf(home).peekNextStartedActivity());
        try (Cursor theme = KoinJavaComponent.<Database>get(Database.class).getOpenHelper().getReadableDatabase().query("SELECT * FROM Theme")) {
            assertEquals(0, theme.getCount());
        }
    }
}
