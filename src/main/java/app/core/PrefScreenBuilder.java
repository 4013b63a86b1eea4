package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a settings screen under parent (null for the root): its look as an entry of the parent
 * and its entries, in the order they are added.
 */
public final class PrefScreenBuilder {
    public final PrefScreenBuilder parent;
    public final String key;
    public int titleRes;
    public int summaryRes;
    public int iconRes;
    public boolean visible = true;
    public boolean showArrow = true;
    public boolean hasDivider;
    public boolean expanded = true;
    public final List<Object> items = new ArrayList<>();

    public PrefScreenBuilder(PrefScreenBuilder parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    /** Adds an entry: a preference, a heading or a sub-screen. */
    public void add(Object item) {
        items.add(item);
    }

    /** Adds a built sub-screen. */
    public void addScreen(PreferenceScreen screen) {
        add(screen);
    }

    public PrefScreen build() {
        return new PrefScreen(key, titleRes, summaryRes, iconRes, visible, showArrow, hasDivider, expanded, new ArrayList<>(items));
    }
}
