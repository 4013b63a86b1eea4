package app.core;

import java.util.ArrayList;

/**
 * Writes a composition's slot table (Compose's SlotWriter): groups live in an array with a gap,
 * and a cursor walks groups and their slots. Anchors are group positions kept across edits.
 */
public final class SlotTableWriter {
    /** Ints stored for each group. */
    public static final int GROUP_FIELDS = 5;

    public int[] groups;
    public final ArrayList<Integer> anchors = new ArrayList<>();
    public int gapStart;
    public int gapLength;
    public int insertDepth;
    public int groupIndex;
    public int groupEnd;
    public int slotIndex;
    public int slotEnd;
    public int nodeCount;

    public SlotTableWriter(int capacity) {
        this.groups = new int[capacity * GROUP_FIELDS];
        this.gapStart = 0;
        this.gapLength = capacity;
    }

    /** Room for this many groups, the gap included. */
    public int capacity() {
        return groups.length / GROUP_FIELDS;
    }

    /** Drops anchors that now point into the gap or past the end, and keeps the rest in order. */
    public void refreshAnchors() {
        int used = capacity() - gapLength;
        anchors.removeIf(anchor -> anchor < 0 || anchor >= used);
        anchors.sort(null);
    }
}
