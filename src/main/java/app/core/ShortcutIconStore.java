package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The icons of the shortcuts the launcher makes itself (links, Sesame shortcuts), kept as PNG
 * files under the app's files, one per shortcut id; also writes icon records through its DAO
 * ({@link IconStore}).
 */
public final class ShortcutIconStore extends IconStore {
    public final Context context;

    public ShortcutIconStore(RecordUpdater<IconRecord> dao, Context context) {
        super(dao);
        this.context = context;
    }

    /** The file the icon of the shortcut is kept in. */
    public File fileFor(String shortcutId) {
        return new File(new File(context.getFilesDir(), "shortcut_icons"), Integer.toHexString(shortcutId.hashCode()) + ".png");
    }

    /** The stored icon of the shortcut, or null when it has none. */
    public ShortcutIcon iconFor(String shortcutId) {
        File file = fileFor(shortcutId);
        if (!file.isFile()) {
            return null;
        }
        try {
            return new ShortcutIcon(Files.readAllBytes(file.toPath()), 0);
        } catch (IOException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /** The key the shortcut's icon is found by: its file's name. */
    public String iconKeyFor(String shortcutId) {
        return fileFor(shortcutId).getName();
    }
}
