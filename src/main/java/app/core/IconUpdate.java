package app.core;

/** An icon chosen for an item: the row to store, and the change to report once it is stored. */
public final class IconUpdate {
    public final IconChange change;
    public final IconInfo info;

    public IconUpdate(IconChange change, IconInfo info) {
        this.change = change;
        this.info = info;
    }
}
