package app.core;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.room.util.StringUtil;

/** Content provider queries and SQL building. */
public final class QueryUtils {
    private QueryUtils() {
    }

    /**
     * Queries uri for the columns of projection (rows matching selection, all when null) and hands
     * the cursor to reader; the cursor is closed afterwards. Nothing is read when the provider
     * gives no cursor.
     */
    public static void query(ContentResolver resolver, Uri uri, String[] projection, String selection, Action reader) {
        Cursor cursor = resolver.query(uri, projection, selection, null, null);
        if (cursor == null) {
            return;
        }
        try {
            reader.invoke(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Appends count comma-separated ? placeholders (Room's StringUtil). */
    public static void appendPlaceholders(int count, StringBuilder builder) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
