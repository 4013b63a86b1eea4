package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.ConcurrentHashMap;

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

    /** Drops the cached icons, so they are drawn again (after an icon pack change). */
    @Override
    public void invalidate() {
        iconMap.clear();
        refresh();
    }
}
