/*
 * Drives the font chooser, opened from home's long-press menu, and checks its effects on
 * preferences, on the fonts directory and on home's typeface. The tests cover choosing a font file
 * the user has, a failed download of remote fonts, removing a file from the sheet of the user's
 * fonts, and adding a file through the document picker, where a file that is not a font is
 * refused. The helper pick clicks a row of the latest AlertDialog by its text, and addFont walks
 * the menu and then feeds a file Uri back as the picker's result. startHome marks the start ready
 * and clears the activity tracker before it builds home.
 */
package dralalio.launcher.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.widget.ListView;
import android.widget.TextView;

import app.core.ActivityTracker;
import app.core.FontDirectoryManager;
import app.core.FontStore;
import app.core.InitStatus;
import app.core.LauncherFonts;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The font chooser, from home's menu, draws the launcher's texts in a font file the user added. */
@RunWith(RobolectricTestRunner.class)
public class FontsTest {
    private final Application context = RuntimeEnvironment.getApplication();

    @Test
    public void aPickedFontFileDrawsTheTexts() throws Exception {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // The user's font file: a copy of the bundled Josefin Sans.
        File file = new File(new FontDirectoryManager(context).fontsDirectory(), "Handwriting.ttf");
        try (InputStream in = context.getResources().openRawResource(R.font.josefin_sans)) {
            Files.copy(in, file.toPath());
        }
        // Activities of earlier tests in this process are no longer the launcher's.
        ActivityTracker.activities.clear();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The typeface before any change, to show that picking actually switches the font.
        Typeface before = ((TextView) home.findViewById(R.id.search_input)).getTypeface();

        home.findViewById(R.id.home_page).performLongClick();
        pick(context.getString(R.string.pref_font));
        pick("Handwriting");

        // The font type moves to 1 after the pick; 2 is only the default given to getInt when the
        // key is absent.
        assertEquals(1, context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getInt("dralalio.launcher.key.FONT_TYPE", 2));
        assertNotNull(LauncherFonts.getTypeface());
        assertNotEquals(before, LauncherFonts.getTypeface());
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A home built after the change draws its search field in the font now held by
        // LauncherFonts.
        assertEquals(LauncherFonts.getTypeface(), ((TextView) again.findViewById(R.id.search_input)).getTypeface());
    }

    @Test
    public void theRemoteFontsCantBeDownloadedFromTheFontServerAndTheErrorIsShown() {
        HomeActivity home = startHome();
        home.findViewById(R.id.home_page).performLongClick();
        pick(context.getString(R.string.pref_font));
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The first "See all" row: the fonts to download.
        pick(context.getString(R.string.button_see_all));
        // Failing to load the remote list opens a new dialog, so the test waits until the latest
        // dialog is no longer the chooser.
        TestApps.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != chooser);
        assertEquals(context.getString(R.string.error_something_went_wrong),
                String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        // Nothing is recorded as installed when the download fails.
        assertNull(prefs().getStringSet(FontStore.KEY_INSTALLED_FONTS, null));
    }

    @Test
    public void aFontFileIsRemovedFromTheSheetOfTheUsersFonts() throws Exception {
        File directory = new FontDirectoryManager(context).fontsDirectory();
        for (String name : new String[] {"Bold.ttf", "Round.ttf", "Wide.ttf"}) {
            try (InputStream in = context.getResources().openRawResource(R.font.josefin_sans)) {
                Files.copy(in, new File(directory, name).toPath());
            }
        }
        HomeActivity home = startHome();
        home.findViewById(R.id.home_page).performLongClick();
        pick(context.getString(R.string.pref_font));
        // Two files are listed, the "See all" after them opens the sheet of all three.
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        ListView rows = chooser.getListView();
        // The search runs from the end, so it finds the last "See all" row, the one after the
        // user's files, and not the download row earlier in the list.
        for (int i = rows.getCount() - 1; i >= 0; i--) {
            if (context.getString(R.string.button_see_all).equals(String.valueOf(rows.getItemAtPosition(i)))) {
                shadowOf(chooser).clickOnItem(i);
                break;
            }
        }
        pick(context.getString(R.string.font_remove));
        pick("Round");

        assertFalse(new File(directory, "Round.ttf").exists());
        assertTrue(new File(directory, "Bold.ttf").exists());
        // After the removal, the latest dialog's list has three rows.
        assertEquals(3, ShadowAlertDialog.getLatestAlertDialog().getListView().getCount());
    }

    @Test
    public void anAddedFontFileIsAppliedAndAFileThatIsNoFontIsRefused() throws Exception {
        HomeActivity home = startHome();
        File directory = new FontDirectoryManager(context).fontsDirectory();
        File font = new File(context.getCacheDir(), "Handwriting.ttf");
        try (InputStream in = context.getResources().openRawResource(R.font.josefin_sans)) {
            Files.copy(in, font.toPath());
        }
        addFont(home, font);
        // The font is applied after the picker's result has been handled, so the test polls the
        // preference.
        TestApps.idleUntil(() -> prefs().getInt("dralalio.launcher.key.FONT_TYPE", 2) == 1);
        assertEquals(1, prefs().getInt("dralalio.launcher.key.FONT_TYPE", 2));
        assertEquals("Handwriting.ttf", prefs().getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null));
        // Adding copies the picked file into the fonts directory under its own name.
        assertTrue(new File(directory, "Handwriting.ttf").isFile());

        // A text file under the name of the font in use is refused, and the font stays.
        File text = new File(new File(context.getCacheDir(), "letters"), "Handwriting.ttf");
        // mkdirs creates the letters directory, which Files.write needs to exist.
        text.getParentFile().mkdirs();
        Files.write(text.toPath(), "Dear reader".getBytes());
        // Home was made again in the font.
        addFont((HomeActivity) ActivityTracker.instance.findActiveActivity(), text);
        String error = context.getString(R.string.error_unknown);
        TestApps.idleUntil(() -> error.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("Handwriting.ttf"));
        // The stored file still holds the original font's bytes, so the refused file did not
        // overwrite it.
        assertArrayEquals(Files.readAllBytes(font.toPath()), Files.readAllBytes(new File(directory, "Handwriting.ttf").toPath()));
        assertEquals(1, prefs().getInt("dralalio.launcher.key.FONT_TYPE", 2));
    }

    /** Home's menu, the font chooser, "Add a font", and the file picked in the document picker. */
    private void addFont(HomeActivity home, File file) {
        home.findViewById(R.id.home_page).performLongClick();
        pick(context.getString(R.string.pref_font));
        pick(context.getString(R.string.dialog_font_add_font));
        // The font chooser starts the document picker for a result; the test takes that intent and
        // answers it with the file's Uri.
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    private HomeActivity startHome() {
        new InitStatus(prefs()).setReady(1);
        // The tracker is process-wide; clearing it keeps homes from earlier tests from being found
        // as the active one.
        ActivityTracker.activities.clear();
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Picks the row of the latest dialog showing text. */
    private static void pick(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = dialog.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared through String.valueOf, so this works for list items that are not
            // String objects.
            if (text.equals(String.valueOf(list.getItemAtPosition(i)))) {
                shadowOf(dialog).clickOnItem(i);
                return;
            }
        }
        // Fails the test when no row shows the text, so that a missing row does not pass silently.
        throw new AssertionError("no " + text);
    }
}
