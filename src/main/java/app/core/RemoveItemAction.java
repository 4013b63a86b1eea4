/*
 * Removes an ItemEntry from its ItemHost when invoked with a Boolean, and the int state picks the
 * target collection: state 0 removes from host.root and any other value removes from the host's
 * pending collection. Both paths first run the same steps: an optional change notice at the
 * entry's position, onRemoved, and a reset when the host is not settled.
 */
package app.core;

public final class RemoveItemAction implements Action {
    public final int state;
    public final ItemHost items;
    public final ItemEntry entry;
    public RemoveItemAction(ItemHost host, ItemEntry itemEntry, int stateValue) {
        this.state = stateValue;
        this.items = host;
        this.entry = itemEntry;
    }

    @Override
    public final Object invoke(Object value) {
        // Only the final removal differs between the two branches, so a change to the earlier
        // steps must be made in both.
        switch (this.state) {
            case 0:
                // The value must be a Boolean, since a null or another type fails at this cast or
                // at unboxing.
                boolean bool = (Boolean) value;
                ItemEntry entry = this.entry;
                ItemHost host = this.items;
                if (bool) {
                    ItemHost.notifyChanged$app_core_harmonyosMain(entry.position);
                }
                host.onRemoved$app_core_harmonyosMain(entry);
                // The reset runs before the entry leaves root, and only while the host reports
                // itself unsettled.
                if (!host.isSettled$app_core_harmonyosMain()) {
                    host.reset$app_core_harmonyosMain();
                }
                host.root.remove(entry);
                return UnitValue.INSTANCE;
            default:
                boolean bool2 = (Boolean) value;
                ItemEntry entry2 = this.entry;
                ItemHost host2 = this.items;
                if (bool2) {
                    ItemHost.notifyChanged$app_core_harmonyosMain(entry2.position);
                }
                host2.onRemoved$app_core_harmonyosMain(entry2);
                if (!host2.isSettled$app_core_harmonyosMain()) {
                    host2.reset$app_core_harmonyosMain();
                }
                host2.pending$app_core_harmonyosMain.remove(entry2);
                return UnitValue.INSTANCE;
        }
    }
}
