package app.core;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/** Reads what a content uri's provider tells of the file (OpenableColumns). */
public final class UriMetadata {
    private UriMetadata() {
    }

    /** The file's name and size, or null when the provider has no row for the uri (or refuses it). */
    public static FileInfo query(Context context, Uri uri) {
        String[] columns = {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor == null || !cursor.moveToFirst()) {
                return null;
            }
            String name = cursor.isNull(0) ? null : cursor.getString(0);
            long size = cursor.isNull(1) ? -1L : cursor.getLong(1);
            return new FileInfo(name, size);
        } catch (SecurityException | IllegalArgumentException e) {
            return null;
        }
    }
}
