package app.core;

import java.util.List;

/**
 * What loading one app's launcher entries gave: its items (the app's activities and the
 * shortcuts pinned from it) and the packed key of its row ({@link #color}: low 24 bits the row
 * id, high 8 bits the item type).
 */
public class LoadResult {
    public final List<ShortcutInfo3> items;
    public final int color;

    public LoadResult(List<ShortcutInfo3> items, int color) {
        this.items = items;
        this.color = color;
    }
}
