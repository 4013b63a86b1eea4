package app.core;

import android.content.Context;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * A group of launcher items (a folder), kept as a feed of the Feed table under {@code id}. It
 * shows the icon of its first item.
 */
public final class GroupItem extends LauncherItem {
    public final int id;
    public final List<LauncherItem> items;

    public GroupItem(int id, List<LauncherItem> items) {
        this.id = id;
        this.items = items;
    }

    /** The icon of the first item, or null for an empty group. */
    @Override
    public Object loadIcon(Context context, Continuation<?> completion) {
        return items.isEmpty() ? null : items.get(0).loadIcon(context, completion);
    }
}
