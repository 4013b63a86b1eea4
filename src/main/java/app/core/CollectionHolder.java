package app.core;

/** Finds the items whose custom icons come from some icon packs: the CustomIcon DAO and the item store ({@link ItemStore}). */
public final class CollectionHolder {
    public final CustomIconDao customIconDao;
    public final Object itemStore;

    public CollectionHolder(CustomIconDao customIconDao, Object itemStore) {
        this.customIconDao = customIconDao;
        this.itemStore = itemStore;
    }
}
