package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;
import androidx.room.RoomDatabase;

/**
 * DAO of the launcher database for the Survey table (stored survey answers).
 */
public final class StateDao extends DaoBase {
    /** Writes a Survey answer; a new answer to the same question replaces the old one. */
    public final EntityInsertAdapter<StateEntity> insertAdapter = new EntityInsertAdapter<StateEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Survey` (`question_type`,`question_reference`,`answer`,`timestamp`,`time_zone_offset`,`flags`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, StateEntity entity) {
            statement.bindLong(1, entity.questionType);
            statement.bindText(2, entity.questionReference);
            statement.bindLong(3, entity.answer);
            statement.bindLong(4, entity.timestamp);
            statement.bindLong(5, entity.timeZoneOffset);
            statement.bindLong(6, entity.flags);
        }
    };

    public StateDao(RoomDatabase db) {
        super(db);
    }
}
