package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Feed table (the entries of each feed page).
 */
public final class EntryDao extends DaoBase {
    /** Writes Feed rows, replacing a row with the same key. */
    public final EntityInsertAdapter<Entry> insertAdapter = new FeedInsert("INSERT OR REPLACE");
    /** Writes a Feed row only when its key is new; insertAndReturnId gives -1 otherwise. */
    public final EntityInsertAdapter<Entry> secondaryAdapter = new FeedInsert("INSERT OR IGNORE");

    private static final class FeedInsert extends EntityInsertAdapter<Entry> {
        private final String verb;

        FeedInsert(String verb) {
            this.verb = verb;
        }

        @Override
        protected String createQuery() {
            return verb + " INTO `Feed` (`id`,`type`,`item_id`,`item_type`,`item_index`,`flags`,`upload_timestamp`) VALUES (?,?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, Entry entity) {
            statement.bindLong(1, entity.id);
            statement.bindLong(2, entity.type);
            statement.bindLong(3, entity.itemId);
            statement.bindLong(4, entity.itemType);
            statement.bindLong(5, entity.itemIndex);
            statement.bindLong(6, entity.flags);
            statement.bindLong(7, entity.uploadTimestamp);
        }
    }

    public EntryDao(RoomDatabase db) {
        super(db);
    }
}
