package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import dralalio.launcher.savesystem.Database;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes backups (LauncherSuspendTask 28): the database, the preferences, the user's fonts and
 * wallpapers are staged in a directory, zipped and written encrypted (AES-GCM) to the target.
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

    /**
     * A stream that encrypts into target: the version byte and a random 12-byte IV are written
     * first, then the AES-GCM cipher text (the header is authenticated when the options say so).
     * The key is the SHA-256 of the app's package and "backup", the same on every device.
     */
    public static CipherOutputStream encryptingStream(CipherOptions options, OutputStream target) throws IOException {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            byte[] header = new byte[13];
            header[0] = (byte) options.version;
            System.arraycopy(iv, 0, header, 1, 12);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] key = digest.digest("dralalio.launcher:backup".getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            if (options.authenticateHeader) {
                cipher.updateAAD(header);
            }
            target.write(header);
            return new CipherOutputStream(target, cipher);
        } catch (GeneralSecurityException e) {
            throw new IOException("Cannot encrypt the backup", e);
        }
    }
}
