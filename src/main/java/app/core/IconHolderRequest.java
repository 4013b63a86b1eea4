package app.core;

/** A request for the stored icon of an item. */
public final class IconHolderRequest {
    public final IconHolderDao dao;
    public final AbstractIconHolder holder;

    public IconHolderRequest(IconHolderDao dao, AbstractIconHolder holder) {
        this.dao = dao;
        this.holder = holder;
    }
}
