/*
 * Walks a Robolectric-built SettingsActivity through Advanced, then Backup and restore, to create
 * a backup, restore it and share it, and checks the database, the preferences and the intents that
 * result. Both tests first mark initialisation ready and clear the tracked activities. They then
 * click rows found by title with row, and wait on dialog titles through title and
 * TestApps.idleUntil. The restore test changes a favourite and a setting after the backup and
 * expects the restore to bring both back. The share test follows the created-backup dialog to a
 * chooser intent. feedSize reads the Feed table directly, which shows when favourite changes have
 * reached the database.
 */
package dralalio.launcher.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.core.ActivityTracker;
import app.core.AppRepository;
import app.core.FavoritesFeed;
import app.core.FeedEntry;
import app.core.InitStatus;
import app.core.InstalledApp;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    /**
     * Robolectric's application, shared by both tests; its preferences file, named after the
     * package plus _preferences, is the one given to InitStatus.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A favourite and a setting as they were when the backup was made come back with it. */
    @Test
    public void aBackupMadeInTheSettingsBringsBackTheFavouritesAndSettings() throws Exception {
        // The ready state is written before the activity is built, so the activity starts with it
        // already set.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        // Activities that earlier tests left in the shared tracker are removed, so the tracker
        // holds only this test's activities.
        ActivityTracker.activities.clear();
        // The Mail package is installed through TestApps, so the app sync below can find it.
        TestApps.install(context, "com.example.mail", "Mail");
        // setup() runs the create, start and resume steps, so the first settings screen is
        // displayed and its rows can be clicked.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The database and the preferences come from the Koin container, so the test works on the
        // instances resolved there.
        Database database = KoinJavaComponent.get(Database.class);
        SharedPreferences prefs = KoinJavaComponent.get(SharedPreferences.class);
        // syncRows runs on its own single-thread executor, and get() blocks until it ends, so the
        // app rows exist before the favourite is added; an exception inside it fails the test as
        // an ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> new AppRepository(context, database).syncRows(false)).get();
        FeedEntry favorites = database.itemStore().favorites;
        // Mail's component under this process's user, with label Mail; this value is both added
        // and later compared with the restored list.
        InstalledApp mail = new InstalledApp(new ComponentName("com.example.mail", "com.example.mail.Main"), Process.myUserHandle(), "Mail", false);
        favorites.add(mail);
        // apply() updates the in-memory preferences at once, so the backup made next sees the
        // value true.
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", true).apply();
        // The favourite is written asynchronously; the wait ends when Feed holds one row, so the
        // backup includes it.
        TestApps.idleUntil(() -> feedSize(database) == 1);
        // Each click replaces the screen shown, so the next row search looks in the new screen:
        // Advanced, then Backup and restore, then Create backup.
        row(settings, context.getString(R.string.pref_advanced)).performClick();
        row(settings, context.getString(R.string.pref_backup_and_restore)).performClick();
        row(settings, context.getString(R.string.create_backup)).performClick();
        String created = context.getString(R.string.backup_creation_successful_dialog_title);
        // title returns "" while no dialog exists, so the wait keeps polling until the success
        // dialog appears.
        TestApps.idleUntil(() -> title(ShadowDialog.getLatestDialog()).equals(created));
        // The backup is written to the public Downloads folder; exactly one file is expected
        // there, and backups[0] is later handed to the restore.
        File[] backups = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, backups.length);

        // Both changes are undone, so only the restore can bring them back: the favourite goes and
        // the setting becomes false.
        favorites.remove(mail);
        prefs.edit().putBoolean("dralalio.launcher.key.SHOW_BATTERY", false).apply();
        // The wait ends once the removal has reached Feed; the assertion then confirms the empty
        // state before restoring.
        TestApps.idleUntil(() -> feedSize(database) == 0);
        assertEquals(0, feedSize(database));
        row(settings, context.getString(R.string.restore_backup)).performClick();
        // Restore starts an activity for a result, a file picker; the test takes that intent and
        // answers it with RESULT_OK and a file URI for the backup, as a picker would.
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backups[0])));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The confirmation dialog's positive button starts the restore, which ends with the
        // restore-success dialog.
        String restoredTitle = context.getString(R.string.backup_restore_successful_dialog_title);
        TestApps.idleUntil(() -> title(ShadowDialog.getLatestDialog()).equals(restoredTitle));
        assertEquals(restoredTitle, title(ShadowDialog.getLatestDialog()));

        // The default here is false, so the assertion passes only if the restore wrote true.
        assertTrue(prefs.getBoolean("dralalio.launcher.key.SHOW_BATTERY", false));
        // The launcher opens the restored database when it starts again.
        Database restored = FavoritesFeed.follow(context, Database_Impl.open(context));
        // The favourites are read from a database newly opened through Database_Impl.open and
        // FavoritesFeed.follow, not from the instance used before the restore.
        FeedEntry restoredFavorites = restored.itemStore().favorites;
        // The items load asynchronously; the wait ends once the list is non-empty.
        TestApps.idleUntil(() -> !restoredFavorites.getItems().isEmpty());
        // Compared with InstalledApp's equality against the same value that was added before the
        // backup.
        assertEquals(List.of(mail), restoredFavorites.getItems());
        // This test opened this database itself, so it closes it here.
        restored.close();
    }

    /** The created backup's "Share backup", then the share sheet's, sends the backup file to another app. */
    @Test
    public void aCreatedBackupIsSharedAsItsFile() throws Exception {
        // Same preparation as the first test: initialisation marked ready in the default
        // preferences and the activity tracker emptied.
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        // As on a device, the downloads lie in the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The file provider keeps the folders it found for the process; each test has folders of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field, so access is forced and it is read with get(null);
        // clearing it makes FileProvider look up this test's folders again.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The activity is built only after the storage folders and the FileProvider cache are set.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        row(settings, context.getString(R.string.pref_advanced)).performClick();
        row(settings, context.getString(R.string.pref_backup_and_restore)).performClick();
        row(settings, context.getString(R.string.create_backup)).performClick();
        String created = context.getString(R.string.backup_creation_successful_dialog_title);
        TestApps.idleUntil(() -> title(ShadowDialog.getLatestDialog()).equals(created));
        // Item 0 of the creation dialog opens the Share backup dialog checked next.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        AlertDialog share = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.share_backup), title(share));
        // Item 1 of the share dialog starts the system chooser.
        shadowOf(share).clickOnItem(1);

        // The chooser is started through the application, so it is read from the application's
        // shadow and not the activity's.
        Intent chooser = shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File backup = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles()[0];
        // The stream URI's last path segment equals the only file in Downloads, so the shared URI
        // points at the created backup.
        assertEquals(backup.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());
    }

    /**
     * Counts every row in Feed with a raw query; try-with-resources closes the cursor even when
     * the count throws.
     */
    private static int feedSize(Database database) {
        try (Cursor rows = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM Feed")) {
            return rows.getCount();
        }
    }

    /**
     * null gives "", so the equals checks inside idleUntil can run before any dialog exists; a
     * null title becomes "null" through String.valueOf.
     */
    private static String title(android.app.Dialog dialog) {
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getTitle());
    }

    /** The row of the screen shown whose title is title. */
    private static TextView row(SettingsActivity settings, String title) {
        // The displayed screen is a ScrollView whose first child holds the rows; each row is cast
        // to TextView, so any other view type fails with ClassCastException.
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            // A prefix match also finds rows whose text goes on past the title; the first matching
            // row wins.
            if (row.getText().toString().startsWith(title)) {
                return row;
            }
        }
        // No match fails the test and names the title that was looked for.
        throw new AssertionError("No row " + title);
    }
}
