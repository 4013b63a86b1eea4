package app.core;

import android.content.Context;
import android.os.UserManager;

import dralalio.launcher.savesystem.Database;

/**
 * The launcher's feed repository, one of the types the dependency graph hands out.
 */
public class FeedRepository {
    /** The Feed table's item_type of a shortcut (0 is an app). */
    static final int ITEM_TYPE_SHORTCUT = 1;

    public final Context context;
    public final Database database;

    /** A repository without a database: no shortcut is in any feed. */
    public FeedRepository() {
        this(null, null);
    }

    public FeedRepository(Context context, Database database) {
        this.context = context;
        this.database = database;
    }

    /** The shortcut's row id in the Shortcut table, or null when it isn't stored. */
    private Integer rowId(ShortcutItem shortcut) {
        UserManager users = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return database.listingDao().findId(shortcut.packageName, shortcut.id, users.getSerialNumberForUser(shortcut.itemUser));
    }

    /** Whether the shortcut is in any feed (favourites or a folder). Reads the database. */
    public boolean isInAnyFeed(ShortcutItem shortcut) {
        if (database == null) {
            return false;
        }
        Integer id = rowId(shortcut);
        if (id == null) {
            return false;
        }
        return (Boolean) FlowDispatch.execute(database, true, false, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare(
                "SELECT COUNT(*) FROM Feed WHERE item_id = ? AND item_type = ?");
            try {
                statement.bindLong(1, id);
                statement.bindLong(2, ITEM_TYPE_SHORTCUT);
                return statement.step() && statement.getLong(0) > 0;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Takes the shortcut out of the feed; returns whether it was in it. The feed's listeners keep
     * the Feed table (the favourites: FavoritesFeed).
     */
    public boolean removeShortcut(FeedEntry feed, ShortcutItem shortcut) {
        return feed.remove(shortcut);
    }
}
