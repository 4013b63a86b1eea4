package app.core;

/** One showing menu of a cascade. */
public final class PendingItem {
    public final MenuNode item;

    public PendingItem(MenuNode item) {
        this.item = item;
    }
}
