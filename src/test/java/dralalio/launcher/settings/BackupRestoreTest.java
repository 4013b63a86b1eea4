package dralalio.launcher.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import app.core.ActivityTracker;
import app.core.InitStatus;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.TestApps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BackupRestoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aBackupMadeInTheSettingsPutsItsDataBackWhenRestored() {
        new InitStatus(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)).setReady(1);
        ActivityTracker.activities.clear();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Database database = KoinJavaComponent.get(Database.class);
        log(database, "kept");
        row(settings, context.getString(R.string.pref_advanced)).performClick();
        row(settings, context.getString(R.string.pref_backup_and_restore)).performClick();
        row(settings, context.getString(R.string.create_backup)).performClick();
        String created = context.getString(R.string.backup_creation_successful_dialog_title);
        TestApps.idleUntil(() -> title(ShadowDialog.getLatestDialog()).equals(created));
        assertEquals(created, title(ShadowDialog.getLatestDialog()));
        File[] backups = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, backups.length);
        assertTrue(backups[0].getName().endsWith(".nlb"));

        log(database, "after the backup");
        row(settings, context.getString(R.string.restore_backup)).performClick();
        Intent picker = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(backups[0])));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        String restoredTitle = context.getString(R.string.backup_restore_successful_dialog_title);
        TestApps.idleUntil(() -> title(ShadowDialog.getLatestDialog()).equals(restoredTitle));
        assertEquals(restoredTitle, title(ShadowDialog.getLatestDialog()));

        SQLiteDatabase restored = SQLiteDatabase.openDatabase(context.getDatabasePath("launcher.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor rows = restored.rawQuery("SELECT theme_id FROM ThemeLogRecord", null)) {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("kept", rows.getString(0));
        } finally {
            restored.close();
        }
    }

    private static void log(Database database, String themeId) {
        database.getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO ThemeLogRecord (theme_id, applied_on) VALUES (?, ?)", new Object[] {themeId, 1L});
    }

    private static String title(android.app.Dialog dialog) {
        return dialog == null ? "" : String.valueOf(shadowOf(dialog).getTitle());
    }

    /** The row of the screen shown whose title is title. */
    private static TextView row(SettingsActivity settings, String title) {
        ViewGroup rows = (ViewGroup) ((ScrollView) settings.screenHolder.view).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            if (row.getText().toString().startsWith(title)) {
                return row;
            }
        }
        throw new AssertionError("No row " + title);
    }
}
