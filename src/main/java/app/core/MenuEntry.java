package app.core;

/** One panel of a window's menus: the feature id it shows under and its menu. */
public final class MenuEntry {
    public final int host;
    public final MenuNode item;
    public boolean open;

    public MenuEntry(int host, MenuNode item) {
        this.host = host;
        this.item = item;
    }
}
