package app.core;

/** What an item's details dialog was opened for: the item it shows. */
public class ActivityMsg {
    public final ShortcutInfo3 item;

    public ActivityMsg(ShortcutInfo3 item) {
        this.item = item;
    }

    public ShortcutInfo3 currentItem() {
        return item;
    }
}
