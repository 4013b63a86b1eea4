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

    /** The package of the Widget row {@code rowId}'s app; null when there is no such row. */
    public String packageName(int rowId) {
        return (String) FlowDispatch.execute(db, true, false, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare("SELECT `package_name` FROM `Widget` WHERE `id` = ?");
            try {
                statement.bindLong(1, rowId);
                return statement.step() ? statement.getText(0) : null;
            } finally {
                statement.close();
            }
        });
    }

    /**
     * Adds a Widget row for the widget {@code widgetId} of {@code packageName}/{@code className}
     * (user serial number {@code user}), {@code width} percent wide and {@code height} dp high,
     * labelled {@code label}; returns the new row's id.
     */
    public long addWidget(String packageName, String className, long user, int widgetId, int width, int height, String label) {
        return (Long) FlowDispatch.execute(db, false, true, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare("INSERT INTO `Widget` (`package_name`, `class_name`, `user`,"
                    + " `time_stamp`, `widget_id`, `width`, `height`, `alignment`, `label`, `normalized_label`, `flags`)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, 0, ?, ?, 0)");
            try {
                statement.bindText(1, packageName);
                statement.bindText(2, className);
                statement.bindLong(3, user);
                statement.bindLong(4, System.currentTimeMillis());
                statement.bindLong(5, widgetId);
                statement.bindLong(6, width);
                statement.bindLong(7, height);
                statement.bindText(8, label);
                statement.bindText(9, label.toLowerCase(java.util.Locale.ROOT));
                statement.step();
            } finally {
                statement.close();
            }
            SqliteStatement idQuery = ((DbConnection) connection).prepare("SELECT last_insert_rowid()");
            try {
                return idQuery.step() ? idQuery.getLong(0) : -1L;
            } finally {
                idQuery.close();
            }
        });
    }

    /** Removes the Widget row {@code rowId}. */
    public void removeWidget(int rowId) {
        FlowDispatch.execute(db, false, true, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare("DELETE FROM `Widget` WHERE `id` = ?");
            try {
                statement.bindLong(1, rowId);
                statement.step();
                return null;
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
