package dralalio.launcher.backup;

import android.content.Context;
import android.os.Process;
import android.os.UserManager;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The launcher's backup file (".nlb"): a zip of the backup's files (backup_info.json, launcher.db,
 * preferences.xml, fonts/, user_wallpapers/), encrypted with AES for the device user who made it.
 *
 * <p>Layout: the magic "NLB", one byte of format version ({@link #VERSION}), a 16-byte check of
 * the key (the first bytes of an HMAC-SHA256 of {@link #CHECK_LABEL} under the key, so a backup of
 * another user is recognised before anything is decrypted), the 16-byte IV, then the zip in
 * AES/CBC/PKCS5Padding.
 */
public final class BackupFormat {
    public static final String EXTENSION = ".nlb";
    public static final int VERSION = 1;

    private static final byte[] MAGIC = {'N', 'L', 'B'};
    private static final String CHECK_LABEL = "backup key check";
    private static final int CHECK_LENGTH = 16;
    private static final int IV_LENGTH = 16;

    private BackupFormat() {
    }

    /** Why a file cannot be read as a backup of this launcher and user. */
    public enum Problem {
        /** Not a backup file, or a damaged one. */
        INVALID_FILE,
        /** A backup made by another user. */
        WRONG_USER,
        /** A backup made by a newer launcher than this one. */
        INCOMPATIBLE_VERSION
    }

    /** A file that cannot be read as a backup; {@link #problem} says why. */
    public static final class FormatException extends IOException {
        public final Problem problem;

        public FormatException(Problem problem, String message) {
            super(message);
            this.problem = problem;
        }
    }

    /** Whether a file of this name may be a backup. */
    public static boolean hasBackupExtension(String fileName) {
        return fileName != null && fileName.endsWith(EXTENSION);
    }

    /** Writes the header to out and returns the stream the zip is written to, encrypted, through it. */
    public static CipherOutputStream encryptingStream(Context context, OutputStream out) throws IOException, GeneralSecurityException {
        byte[] key = keyOf(context);
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        out.write(MAGIC);
        out.write(VERSION);
        out.write(checkOf(key));
        out.write(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new CipherOutputStream(out, cipher);
    }

    /**
     * Reads the header from in and returns the stream the zip is read from, decrypted. Fails with
     * a {@link FormatException} when the file is no backup, a newer launcher's or another user's.
     */
    public static InputStream decryptingStream(Context context, InputStream in) throws IOException, GeneralSecurityException {
        DataInputStream data = new DataInputStream(in);
        byte[] magic = new byte[MAGIC.length];
        int version;
        byte[] check = new byte[CHECK_LENGTH];
        byte[] iv = new byte[IV_LENGTH];
        try {
            data.readFully(magic);
            if (!Arrays.equals(magic, MAGIC)) {
                throw new FormatException(Problem.INVALID_FILE, "Not a backup file");
            }
            version = data.readUnsignedByte();
            if (version > VERSION) {
                throw new FormatException(Problem.INCOMPATIBLE_VERSION, "Backup format " + version + " is newer than " + VERSION);
            }
            data.readFully(check);
            data.readFully(iv);
        } catch (EOFException e) {
            throw new FormatException(Problem.INVALID_FILE, "The backup file is cut short");
        }
        byte[] key = keyOf(context);
        if (!MessageDigest.isEqual(check, checkOf(key))) {
            throw new FormatException(Problem.WRONG_USER, "The backup was made by another user");
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return new CipherInputStream(data, cipher);
    }

    /** The backup key of the device user the launcher runs as. */
    private static byte[] keyOf(Context context) throws GeneralSecurityException {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        long serial = userManager != null ? userManager.getSerialNumberForUser(Process.myUserHandle()) : 0L;
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        return digest.digest((context.getPackageName() + "/backup/" + serial).getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] checkOf(byte[] key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        return Arrays.copyOf(mac.doFinal(CHECK_LABEL.getBytes(StandardCharsets.UTF_8)), CHECK_LENGTH);
    }
}
