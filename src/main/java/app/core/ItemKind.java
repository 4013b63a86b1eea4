package app.core;

/** A kind of launcher item, by number (the item holders name kinds 17, 18 and 19). */
public final class ItemKind {
    public final int value;

    public ItemKind(int value) {
        this.value = value;
    }
}
