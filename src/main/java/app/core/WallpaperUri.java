package app.core;

import androidx.room.RoomDatabase;

/**
 * Base of the program's Room databases: androidx.room.RoomDatabase under the name the database
 * classes extend.
 */
public abstract class WallpaperUri extends RoomDatabase {
}
