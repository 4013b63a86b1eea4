package app.core;

/** The details dialog of an item opened from its parent's popup (a folder): the parent item too. */
public final class ParentPopupMsg extends ActivityMsg {
    public final ShortcutInfo3 parentItem;

    public ParentPopupMsg(ShortcutInfo3 item, ShortcutInfo3 parentItem) {
        super(item);
        this.parentItem = parentItem;
    }
}
