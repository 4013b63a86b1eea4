package app.core;

import androidx.room.RoomDatabase;
import androidx.work.Data;

import java.util.List;
import java.util.Map;

/**
 * The part of WorkManager's work-spec DAO that fills in a work item's relations: its tags
 * (WorkTag table) and its progress (WorkProgress table), for the ids a query found.
 */
public final class WorkSpecDao {
    public final RoomDatabase __db;

    public WorkSpecDao(RoomDatabase db) {
        this.__db = db;
    }

    /** Adds to each id's list in {@code map} the tags of that work item. */
    public void populatePrerequisites(DbConnection connection, Map map) {
        fill(connection, map, "SELECT tag, work_spec_id FROM WorkTag WHERE work_spec_id IN ", false);
    }

    /** Adds to each id's list in {@code map} the progress Data of that work item. */
    public void populateDependents(DbConnection connection, Map map) {
        fill(connection, map, "SELECT progress, work_spec_id FROM WorkProgress WHERE work_spec_id IN ", true);
    }

    private static void fill(DbConnection connection, Map map, String selectIn, boolean blob) {
        if (map.isEmpty()) {
            return;
        }
        StringBuilder sql = new StringBuilder(selectIn).append('(');
        for (int i = 0; i < map.size(); i++) {
            sql.append(i == 0 ? "?" : ",?");
        }
        sql.append(')');
        SqliteStatement statement = connection.prepare(sql.toString());
        try {
            int index = 1;
            for (Object id : map.keySet()) {
                statement.bindText(index++, (String) id);
            }
            while (statement.step()) {
                List list = (List) map.get(statement.getText(1));
                if (list != null) {
                    list.add(blob ? Data.fromByteArray(statement.getBlob(0)) : statement.getText(0));
                }
            }
        } finally {
            statement.close();
        }
    }
}
