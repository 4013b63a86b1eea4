package app.core;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import java.util.Collection;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteStatement;

/**
 * DAO of the launcher database for the wallpaper and wallpaper_id_mappings tables. It is also the
 * launcher's item store: the items it holds ({@link #items}) and the item sets the item actions
 * change: favourites, hidden apps ({@link #blacklist}), apps hidden from notifications
 * ({@link #mutedBlacklist}) and the items a Pro toggle was switched for ({@link #toggledItems}).
 */
public final class ItemStore extends DaoBase implements ItemSource {
    public final StoreItems items = new StoreItems();
    public final FeedEntry favorites = new FeedEntry(FeedEntry.FAVORITES_ID);
    public final FeedEntry blacklist = new FeedEntry(-1);
    public final FeedEntry mutedBlacklist = new FeedEntry(-1);
    public final FeedEntry toggledItems = new FeedEntry(-1);
    /** The entries the item dialogs list first, and the ones they list on request. */
    public final java.util.List<ShortcutInfo3> primaryEntries = new java.util.concurrent.CopyOnWriteArrayList<>();
    public final java.util.List<ShortcutInfo3> secondaryEntries = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Writes a wallpaper_id_mappings row, replacing the one for the same system wallpaper and device. */
    public final EntityInsertAdapter<WallpaperStateEntity> mappingInsertAdapter = new EntityInsertAdapter<WallpaperStateEntity>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `wallpaper_id_mappings` (`android_wallpaper_id`,`wallpaper_id`,`device_id`) VALUES (?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, WallpaperStateEntity entity) {
            statement.bindLong(1, entity.androidWallpaperId);
            if (entity.wallpaperId == null) {
                statement.bindNull(2);
            } else {
                statement.bindText(2, entity.wallpaperId);
            }
            statement.bindText(3, entity.deviceId);
        }
    };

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

    /**
     * The items of ref's package in ref's user profile; app shortcuts count only with
     * includeShortcuts.
     */
    public java.util.List<AbstractIconHolder> findItems(UserRef ref, boolean includeShortcuts) {
        java.util.List<AbstractIconHolder> found = new java.util.ArrayList<>();
        for (Object item : items.all()) {
            if (item instanceof AbstractIconHolder) {
                AbstractIconHolder holder = (AbstractIconHolder) item;
                if (holder.component.equals(ref) && (includeShortcuts || !(holder instanceof AppShortcut))) {
                    found.add(holder);
                }
            }
        }
        return found;
    }

    /**
     * The items with these keys; in the keys' order with byKeyOrder, else in the store's order.
     */
    public java.util.List<AbstractIconHolder> resolveItems(java.util.List<ItemKey> keys, boolean byKeyOrder) {
        java.util.List<AbstractIconHolder> found = new java.util.ArrayList<>();
        java.util.List all = items.all();
        if (byKeyOrder) {
            for (ItemKey key : keys) {
                for (Object item : all) {
                    if (item instanceof AbstractIconHolder && key.equals(((AbstractIconHolder) item).getKey())) {
                        found.add((AbstractIconHolder) item);
                    }
                }
            }
        } else {
            for (Object item : all) {
                if (item instanceof AbstractIconHolder && keys.contains(((AbstractIconHolder) item).getKey())) {
                    found.add((AbstractIconHolder) item);
                }
            }
        }
        return found;
    }

    /** A copy of the items the store holds, in order. */
    public java.util.ArrayList getItems() {
        return new java.util.ArrayList(items.all());
    }
}
