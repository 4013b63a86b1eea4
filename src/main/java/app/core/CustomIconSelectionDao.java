package app.core;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/** Reads and removes the custom icon picks waiting in the {@link CustomIconSelectionStore}. */
public final class CustomIconSelectionDao {
    public final CustomIconSelectionStore store;

    public CustomIconSelectionDao(CustomIconSelectionStore store) {
        this.store = store;
    }

    /**
     * The picks made after {@code after} and before {@code before} (epoch milliseconds) while
     * {@code launcherIppn} was the icon pack in use ("" for the system icons), oldest first.
     */
    public List<CustomIconSelection> getSelections(long after, long before, String launcherIppn) {
        ArrayList<CustomIconSelection> selections = new ArrayList<>();
        Cursor cursor = store.getReadableDatabase().rawQuery(
            "SELECT id, item_index, app_id, uri, title, subtitle, tag FROM CustomIconSelection "
                + "WHERE timestamp > ? AND timestamp < ? AND launcher_ippn = ? ORDER BY timestamp ASC",
            new String[] {String.valueOf(after), String.valueOf(before), launcherIppn});
        try {
            while (cursor.moveToNext()) {
                selections.add(new CustomIconSelection(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2),
                    cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6)));
            }
        } finally {
            cursor.close();
        }
        return selections;
    }

    /**
     * Keeps a pick of the app with this App row id: the icon's uri and title, the icon pack in use
     * ("" for the system icons) and when it was made.
     */
    public void add(int appId, String uri, String title, String launcherIppn, long timestamp) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("item_index", 0);
        values.put("app_id", appId);
        values.put("uri", uri);
        values.put("title", title);
        values.put("launcher_ippn", launcherIppn);
        values.put("timestamp", timestamp);
        store.getWritableDatabase().insert("CustomIconSelection", null, values);
    }

    /** Removes the pick with this id. */
    public void deleteEntity(long id) {
        store.getWritableDatabase().delete("CustomIconSelection", "id = ?", new String[] {String.valueOf(id)});
    }
}
