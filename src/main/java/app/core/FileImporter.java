package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files the user picks (by path, or a content uri's stream: ThemeFileReader 23 and 24)
 * into the launcher's "imported" files directory, under their own names.
 */
public final class FileImporter {
    public final Context context;

    public FileImporter(Context context) {
        this.context = context;
    }

    /** The directory imported files are kept in, made when missing. */
    public File directory() {
        File directory = new File(context.getFilesDir(), "imported");
        directory.mkdirs();
        return directory;
    }

    /** Imports the file at {@code path}; gives the copy, or null when it can't be read. */
    public File importFromPath(String path) {
        File source = new File(path);
        try {
            return importStream(this, new FileInputStream(source), source.getName());
        } catch (IOException e) {
            ErrorLog.log(e);
            return null;
        }
    }

    /** Copies {@code stream} (then closed) into the directory as {@code name}; gives the copy, or null when the copy failed. */
    public static File importStream(FileImporter importer, InputStream stream, String name) {
        File target = new File(importer.directory(), name);
        try (InputStream in = stream; OutputStream out = new FileOutputStream(target)) {
            ByteStreams.copyTo(in, out);
            return target;
        } catch (IOException e) {
            ErrorLog.log(e);
            target.delete();
            return null;
        }
    }
}
