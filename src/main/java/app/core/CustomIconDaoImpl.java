package app.core;

import androidx.room.RoomDatabase;

/** The CustomIcon DAO's implementation base: the Room database its bodies run on. */
public abstract class CustomIconDaoImpl extends DaoBase implements CustomIconDao {
    protected CustomIconDaoImpl(RoomDatabase db) {
        super(db);
    }
}
