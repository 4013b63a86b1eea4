package app.core;

import androidx.room.RoomDatabase;

import java.util.TimeZone;

/** The survey answers the user gave, kept in the Survey table (one row per question). */
public class SurveyRepository {
    public final RoomDatabase database;

    public SurveyRepository(RoomDatabase database) {
        this.database = database;
    }

    /** Stores {@code answer}, replacing an earlier answer to the same question; gives Unit. */
    public Object submit(SurveyAnswer answer) {
        long now = System.currentTimeMillis();
        int offset = TimeZone.getDefault().getOffset(now);
        return FlowDispatch.execute(database, false, true, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare(
                    "INSERT OR REPLACE INTO Survey (question_type, question_reference, answer, timestamp, time_zone_offset, flags) VALUES (?, ?, ?, ?, ?, 0)");
            try {
                statement.bindLong(1, answer.questionType.ordinal());
                statement.bindText(2, answer.questionReference);
                statement.bindLong(3, answer.answer.ordinal());
                statement.bindLong(4, now);
                statement.bindLong(5, offset);
                statement.step();
            } finally {
                statement.close();
            }
            return UnitValue.INSTANCE;
        });
    }
}
