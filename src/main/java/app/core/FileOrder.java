package app.core;

import java.io.File;
import java.util.Comparator;

/**
 * Orders of files, built as {@code new FileOrder(kind)}. Kind 22: the font files the user added,
 * the newest first (by last change, then by name).
 */
public final class FileOrder implements Comparator<Object> {
    public final int kind;

    public FileOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        if (kind != 22) {
            throw new IllegalStateException("No file order " + kind);
        }
        File a = (File) first;
        File b = (File) second;
        int byTime = Long.compare(b.lastModified(), a.lastModified());
        return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
    }
}
