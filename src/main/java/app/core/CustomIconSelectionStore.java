package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The custom icon picks waiting to be uploaded (CustomIconUploadWorker), in a database of their
 * own: each pick with the icon pack in use when it was made and the time it was made.
 */
public final class CustomIconSelectionStore extends SQLiteOpenHelper {
    static final String NAME = "custom_icon_selections.db";

    public CustomIconSelectionStore(Context context) {
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `CustomIconSelection` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + "`item_index` INTEGER NOT NULL, `app_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `title` TEXT, "
            + "`subtitle` TEXT, `tag` TEXT, `launcher_ippn` TEXT NOT NULL, `timestamp` INTEGER NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public CustomIconSelectionDao getDao() {
        return new CustomIconSelectionDao(this);
    }
}
