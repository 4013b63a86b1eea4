package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Makes backups (LauncherSuspendTask 28): the database, the preferences, the user's fonts and
 * wallpapers are staged in a directory, zipped and written encrypted to the target in the
 * {@link dralalio.launcher.backup.BackupFormat} a restore reads.
 */
public final class BackupCreator {
    private static final String TAG = "BackupCreator";

    public final Context context;
    public final Database database;
    public final AppJson json;
    public final SharedPreferences preferences;
    public final FontDirectoryManager fontStore;
    public final WallpaperStorage wallpaperStorage;

    public BackupCreator(Context context, Database database, AppJson json, SharedPreferences preferences,
            FontDirectoryManager fontStore, WallpaperStorage wallpaperStorage) {
        this.context = context;
        this.database = database;
        this.json = json;
        this.preferences = preferences;
        this.fontStore = fontStore;
        this.wallpaperStorage = wallpaperStorage;
    }

    /** An empty staging directory (cacheDir/backup); what an earlier backup left there is removed. */
    public static File stagingDirectory(BackupCreator creator) {
        File directory = new File(creator.context.getCacheDir(), "backup");
        kotlin.io.FilesKt.deleteRecursively(directory);
        directory.mkdirs();
        return directory;
    }

    /** Copies source to target; an existing target is replaced only with overwrite. */
    public static void copyFile(File source, File target, boolean overwrite) throws IOException {
        if (overwrite) {
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } else {
            Files.copy(source.toPath(), target.toPath());
        }
    }

    /** Notes the database copy in the log (its size). */
    public static void onDatabaseCopied(BackupCreator creator, File databaseFile) {
        Log.i(TAG, "Database backed up: " + databaseFile.length() + " bytes");
    }

    /** Adds every file under directory to zip, named by its path below directory after prefix. */
    public static void zipDirectory(File directory, ZipOutputStream zip, String prefix) throws IOException {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = prefix == null ? file.getName() : prefix + "/" + file.getName();
            if (file.isDirectory()) {
                zipDirectory(file, zip, name);
            } else {
                zip.putNextEntry(new ZipEntry(name));
                try (FileInputStream input = new FileInputStream(file)) {
                    StreamCopier.copy(input, zip);
                }
                zip.closeEntry();
            }
        }
    }
}
