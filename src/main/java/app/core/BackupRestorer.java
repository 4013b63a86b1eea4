package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;

import dralalio.launcher.backup.BackupFormat;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.savesystem.Database_Impl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * Restores a backup file ({@link BackupFormat}, ".nlb") the user picked: checks its name, decrypts
 * and unpacks it, checks that it is a backup of this user made by this launcher or an older one,
 * then puts its database, preferences, fonts and user wallpapers in place of the launcher's. The
 * work runs on the IO dispatcher; {@link ListAction} hears how it ended on the main thread. The
 * launcher must be restarted after a restore, so that it opens the restored database.
 */
public final class BackupRestorer {
    /** The launcher's preferences file, under the app's data directory. */
    public static final String PREFERENCES_FILE = "shared_prefs/dralalio.launcher_preferences.xml";

    public final Context context;
    public final Database database;
    public final CoroutineScope scope;
    /** The picked file, and its display name. */
    public final Uri uri;
    public final String fileName;

    public BackupRestorer(Context context, Database database, CoroutineScope scope, Uri uri, String fileName) {
        this.context = context;
        this.database = database;
        this.scope = scope;
        this.uri = uri;
        this.fileName = fileName;
    }

    /** Restores the backup, then tells action how it went. */
    public void restore(ListAction action) {
        CoroutineLauncher.launch(scope, Dispatchers.getIO(), 0, (coroutineScope, continuation) -> {
            RestoreResult result = restoreNow();
            CoroutineLauncher.launch(scope, Dispatchers.getMain(), 0, (mainScope, mainContinuation) -> {
                action.onRestoreFinished(result);
                return UnitValue.INSTANCE;
            }, 2);
            return UnitValue.INSTANCE;
        }, 2);
    }

    /** The restore steps, run on the calling thread. */
    public RestoreResult restoreNow() {
        if (!BackupFormat.hasBackupExtension(fileName)) {
            return RestoreResult.WRONG_EXTENSION;
        }
        File staging = new File(context.getCacheDir(), "restore");
        deleteRecursively(staging);
        try {
            try (InputStream input = context.getContentResolver().openInputStream(uri)) {
                if (input == null) {
                    return RestoreResult.INVALID_FILE;
                }
                unzip(BackupFormat.decryptingStream(context, input), staging);
            } catch (BackupFormat.FormatException e) {
                switch (e.problem) {
                    case WRONG_USER:
                        return RestoreResult.WRONG_USER;
                    case INCOMPATIBLE_VERSION:
                        return RestoreResult.INCOMPATIBLE_VERSION;
                    default:
                        return RestoreResult.INVALID_FILE;
                }
            } catch (IOException | GeneralSecurityException | SecurityException e) {
                ErrorLogger.log(e);
                return RestoreResult.INVALID_FILE;
            }
            File stagedDatabase = new File(staging, "launcher.db");
            if (!new File(staging, "backup_info.json").isFile() || !stagedDatabase.isFile()) {
                return RestoreResult.INVALID_FILE;
            }
            // A database of a newer schema than this launcher's cannot be opened by it.
            int version;
            try {
                SQLiteDatabase staged = SQLiteDatabase.openDatabase(stagedDatabase.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                try {
                    version = staged.getVersion();
                } finally {
                    staged.close();
                }
            } catch (SQLiteException e) {
                ErrorLogger.log(e);
                return RestoreResult.INVALID_FILE;
            }
            if (version > Database_Impl.VERSION) {
                return RestoreResult.INCOMPATIBLE_VERSION;
            }
            try {
                putInPlace(staging, stagedDatabase);
            } catch (IOException e) {
                ErrorLogger.log(e);
                return RestoreResult.INVALID_FILE;
            }
            return RestoreResult.RESTORED;
        } finally {
            deleteRecursively(staging);
        }
    }

    /** Replaces the launcher's database, preferences, fonts and user wallpapers with the staged ones. */
    private void putInPlace(File staging, File stagedDatabase) throws IOException {
        database.close();
        File databaseFile = context.getDatabasePath(Database_Impl.NAME);
        // The file itself goes too: a connection still open on it (a leaked cursor) then
        // checkpoints into the old file, not into the restored one.
        for (String suffix : new String[] {"", "-wal", "-shm", "-journal"}) {
            new File(databaseFile.getPath() + suffix).delete();
        }
        copy(stagedDatabase, databaseFile);
        File stagedPreferences = new File(staging, "preferences.xml");
        if (stagedPreferences.isFile()) {
            copy(stagedPreferences, new File(context.getDataDir(), PREFERENCES_FILE));
            // The running launcher reads the restored file again, so it can't write its old settings over it.
            context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_MULTI_PROCESS);
        }
        replaceDirectory(new File(staging, "fonts"), new File(context.getFilesDir(), "fonts"));
        replaceDirectory(new File(staging, "user_wallpapers"), new File(context.getFilesDir(), "user_wallpapers"));
    }

    private static void replaceDirectory(File staged, File target) throws IOException {
        if (!staged.isDirectory()) {
            return;
        }
        deleteRecursively(target);
        copyRecursively(staged, target);
    }

    private static void copyRecursively(File from, File to) throws IOException {
        if (from.isDirectory()) {
            to.mkdirs();
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    copyRecursively(child, new File(to, child.getName()));
                }
            }
        } else {
            copy(from, to);
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** Unpacks the zip into directory; an entry that would land outside it makes the file invalid. */
    private static void unzip(InputStream input, File directory) throws IOException {
        String root = directory.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(input)) {
            ZipEntry entry;
            byte[] buffer = new byte[8192];
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(directory, entry.getName());
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new BackupFormat.FormatException(BackupFormat.Problem.INVALID_FILE, "Bad entry " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                try (OutputStream output = new FileOutputStream(file)) {
                    int read;
                    while ((read = zip.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
