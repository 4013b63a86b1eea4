package app.core;

import android.util.Base64;

import java.util.ArrayList;
import java.util.List;

/** Small helpers of backups. */
public final class BackupHelper {
    private BackupHelper() {
    }

    /** The bytes as Base64 text (no line breaks). */
    public static String encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static FileCollector newFileList() {
        return new FileCollector();
    }

    /** The files collected, as a list of its own. */
    public static List build(FileCollector collector) {
        return new ArrayList<>(collector.files);
    }
}
