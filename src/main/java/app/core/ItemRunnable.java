package app.core;

/**
 * The delayed step of a hover over a menu item: the menu opened after the hovered one closes,
 * then the hovered item opens its submenu if it is enabled and has one.
 */
public final class ItemRunnable implements Runnable {
    public final TaggedDelegate owner;
    public final PendingItem next;
    public final ScheduleCallback hovered;
    public final MenuNode menu;
    public final int kind;

    public ItemRunnable(TaggedDelegate owner, PendingItem next, ScheduleCallback hovered, MenuNode menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.hovered = hovered;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        DelayedState state = (DelayedState) owner.target;
        if (next != null) {
            state.closingImmediately = true;
            next.item.close(false);
            state.closingImmediately = false;
        }
        if (hovered.isEnabled() && hovered.hasSubMenu()) {
            // Flag 4: perform the action without closing the menu.
            menu.performItemAction(hovered, 4);
        }
    }
}
