package app.core;

/**
 * Reads and edits a composition's slot table (Compose's SlotWriter). groups holds five ints per
 * group; slots holds the groups' slot values.
 */
public abstract class SlotEditor {
    public int[] groups;
    public Object[] slots;

    /** The index of the group anchor points to. */
    public abstract int anchorIndex(Composition anchor);

    /** Where group index's fields are in groups. */
    public abstract int groupAddress(int index);

    /** The index of the first slot of the group at address. */
    public abstract int slotStart(int[] groups, int address);

    /** The index after the last slot of the group at address. */
    public abstract int slotEnd(int[] groups, int address);

    /** Where slot index is in slots. */
    public abstract int dataAddress(int index);
}
