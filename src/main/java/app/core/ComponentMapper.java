package app.core;

import android.content.ComponentName;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import dralalio.launcher.savesystem.Database;

/** Finds the launcher activity an App row id stands for. */
public final class ComponentMapper {
    /** App row flags of an app the user hid (512) or that is gone (256). */
    static final int FLAGS_HIDDEN = 768;

    public final Database database;

    public ComponentMapper(Database database) {
        this.database = database;
    }

    /**
     * The activity of the App row {@code appId}; null when there is no such row, or when it is
     * hidden and {@code includeHidden} is false.
     */
    public ComponentMapping findMapping(int appId, boolean includeHidden) {
        return (ComponentMapping) FlowDispatch.execute(database, true, false, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "SELECT package_name, class_name, flags FROM App WHERE id = ?");
            try {
                statement.bindLong(1, appId);
                if (!statement.step()) {
                    return null;
                }
                if (!includeHidden && (statement.getLong(2) & FLAGS_HIDDEN) != 0) {
                    return null;
                }
                String packageName = statement.getText(0);
                return new ComponentMapping(packageName, new ComponentName(packageName, statement.getText(1)));
            } finally {
                statement.close();
            }
        });
    }
}
