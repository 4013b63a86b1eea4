package app.core;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app drawer's list state: the page shown, the search query typed ({@link #activeQuery}, null
 * when none), the query the listed items were filtered with, the adapter and all its items.
 */
public final class DrawerState {
    public PageType screen = PageType.HOME;
    public CharSequence activeQuery;
    public CharSequence shownQuery;
    public RecyclerView.Adapter adapter;
    public ItemList allItems;

    public PageType currentScreen() {
        return screen;
    }

    /** Whether no search is under way. */
    public boolean isIdle() {
        return activeQuery == null || activeQuery.length() == 0;
    }

    /** Whether the listed items are the ones filtered with {@code query}. */
    public boolean matches(CharSequence query) {
        return query != null && shownQuery != null && query.toString().contentEquals(shownQuery);
    }
}
