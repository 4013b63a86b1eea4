package app.core;

/**
 * Names a launcher item across tables: its row id and its type (0 an app, 2 a shortcut), as the
 * CustomIcon table keys it.
 */
public final class ItemKey {
    public final int itemId;
    public final int itemType;

    public ItemKey(int itemId, int itemType) {
        this.itemId = itemId;
        this.itemType = itemType;
    }

    /** The row id, the key's low 24 bits when it is packed into one int ({@link #hash}). */
    public int getSubId() {
        return itemId;
    }

    /** The item type, the key's high 8 bits when it is packed into one int ({@link #hash}). */
    public int getType() {
        return itemType;
    }

    /** The key packed into one int: the type in the high 8 bits, the row id in the low 24. */
    public int hash() {
        return (itemType << 24) | itemId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemKey)) {
            return false;
        }
        ItemKey key = (ItemKey) other;
        return itemId == key.itemId && itemType == key.itemType;
    }

    @Override
    public int hashCode() {
        return itemId * 31 + itemType;
    }

    @Override
    public String toString() {
        return "ItemKey(itemId=" + itemId + ", itemType=" + itemType + ")";
    }
}
