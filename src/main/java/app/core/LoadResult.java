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
    /** The load's status code (TaskDispatcher2 23 and 24 look for 5); 0 until one is set. */
    public int status;
    /** The load's kind (TaskDispatcher2 25 looks for 1); 0 until one is set. */
    public int kind;

    public LoadResult(List<ShortcutInfo3> items, int color) {
        this.items = items;
        this.color = color;
    }
}
