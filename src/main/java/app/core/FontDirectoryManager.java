package app.core;

import android.content.Context;

import java.io.File;

public final class FontDirectoryManager {
    public final Context context;
    public final SwitchedCallback fontLoader;
    public final SwitchedProvider fontRepository;

    public FontDirectoryManager(Context context) {
        this.context = context;
        this.fontLoader = new SwitchedCallback(15, this);
        this.fontRepository = new SwitchedProvider(13, this);
    }

    /**
     * The return value of mkdirs is ignored. The isDirectory check afterwards catches both a
     * failed create and an existing plain file.
     */
    public static void ensureDirectory(File file) {
        if (!file.exists()) {
            file.mkdirs();
        }
        if (file.isDirectory()) {
            return;
        }
        CoroutineErrors.failWithValue("Path '", file, "' exists but is not a directory");
    }

    /** The directory this manager keeps, filesDir/fonts (made when absent). */
    public final File getDirectory() {
        return getFontsDirectory();
    }

    /** Makes directory when it is absent (see {@link #ensureDirectory}). */
    public static void ensureExists(File directory) {
        ensureDirectory(directory);
    }

    /** The user's fonts directory, filesDir/fonts (made when absent). */
    public final File fontsDirectory() {
        return getFontsDirectory();
    }

    /**
     * Creates filesDir/fonts on every call if it is absent.
     */
    public final File getFontsDirectory() {
        File file = new File(this.context.getFilesDir(), "fonts");
        ensureDirectory(file);
        return file;
    }
}
