package app.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Images kept as files in a directory, one file per key. */
public class DiskCache {
    public final File directory;

    public DiskCache(File directory) {
        this.directory = directory;
    }

    /** The file the image under key is kept in. */
    public File fileFor(String key) {
        return new File(directory, key);
    }

    /**
     * Reads the cached image of holder's shortcut (kept under its shortcut id) into holder; leaves
     * it null when none is cached or the file can't be read. options is the tile's config.
     */
    public static void load(DiskCache cache, ShortcutHolder holder, Object options) {
        File file = cache.fileFor(holder.item.id);
        if (!file.isFile()) {
            return;
        }
        try {
            holder.image = Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            holder.image = null;
        }
    }
}
