package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launcher's icon cache, bound in ModuleRegistry (one instance shared by the whole app) and
 * built from the application context.
 */
public final class IconCache implements AppIconCache, ItemIconCache {
    public final Context context;

    public IconCache(Context context) {
        this.context = context;
    }

    /**
     * Counts the refreshes: icons cached under an older generation are stale and get loaded again.
     */
    public volatile int generation;

    /** The icons of the launcher's items by item key, shared by the items' holders. */
    public final ConcurrentHashMap<ItemKey, Drawable> iconMap = new ConcurrentHashMap<>();

    /** The fallback icons (shown while or instead of the icon) by item key. */
    public final ConcurrentHashMap<ItemKey, Drawable> fallbackMap = new ConcurrentHashMap<>();

    /** Marks every cached icon stale. */
    public void refresh() {
        generation++;
    }

    /** What draws the icons shown again once the cached ones are dropped (the screens' icon lists). */
    public final List<Runnable> listeners = new CopyOnWriteArrayList<>();

    /** Drops the cached icons, so they are drawn again (after an icon pack change). */
    @Override
    public void invalidate() {
        iconMap.clear();
        refresh();
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
