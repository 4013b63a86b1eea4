package app.core;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * DAO of the launcher database for the wallpaper and wallpaper_id_mappings tables.
 */
public final class ItemStore extends DaoBase {
    public ItemStore(RoomDatabase db) {
        super(db);
    }

    /**
     * Adds items to target in one transaction of store's database. target's addAll may suspend, so
     * this returns COROUTINE_SUSPENDED or its result (CoroutineBody 4).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object addAll(ItemStore store, Collection<?> items, TargetList target, Continuation continuation) {
        return RoomDatabaseKt.withTransaction(store.db,
                (Function1) transaction -> target.addAll(items, (Continuation) transaction), continuation);
    }
}
