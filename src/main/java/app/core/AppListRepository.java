package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launcher's app list repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AppListRepository {
    public final Context context;

    public AppListRepository(Context context) {
        this.context = context;
    }

    /** The items pinned to the app list itself, in order. */
    public final List<ShortcutInfo3> feed = new CopyOnWriteArrayList<>();

    /** Where the app list lists the item, or null when it doesn't. */
    public AppListEntry findListItem(ShortcutInfo3 item) {
        List<ShortcutInfo3> entries = new ArrayList<>();
        for (ShortcutInfo3 entry : feed) {
            if (entry.equals(item)) {
                entries.add(entry);
            }
        }
        return entries.isEmpty() ? null : new AppListEntry(item, entries);
    }
}
