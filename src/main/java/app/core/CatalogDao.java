package app.core;

import androidx.room.RoomDatabase;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * DAO of the launcher database for the Widget table.
 */
public final class CatalogDao extends DaoBase {
    public CatalogDao(RoomDatabase db) {
        super(db);
    }

    /** The widget id of every Widget row, by row id. */
    @SuppressWarnings("unchecked")
    public Map<Integer, Integer> widgetIds() {
        return (Map<Integer, Integer>) FlowDispatch.execute(db, true, false, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare("SELECT `id`, `widget_id` FROM `Widget`");
            try {
                Map<Integer, Integer> ids = new LinkedHashMap<>();
                while (statement.step()) {
                    ids.put((int) statement.getLong(0), (int) statement.getLong(1));
                }
                return ids;
            } finally {
                statement.close();
            }
        });
    }

    /** Gives the Widget row {@code rowId} the widget id {@code widgetId}. */
    public void setWidgetId(int rowId, int widgetId) {
        FlowDispatch.execute(db, false, true, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare("UPDATE `Widget` SET `widget_id` = ? WHERE `id` = ?");
            try {
                statement.bindLong(1, widgetId);
                statement.bindLong(2, rowId);
                statement.step();
            } finally {
                statement.close();
            }
            return null;
        });
    }
}
