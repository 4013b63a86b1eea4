package app.core;

/** How a column measures and places its children. */
public final class ColumnPolicy {
    public final SpacedArrangement arrangement;
    public final Object horizontalAlignment;

    public ColumnPolicy(SpacedArrangement arrangement, Object horizontalAlignment) {
        this.arrangement = arrangement;
        this.horizontalAlignment = horizontalAlignment;
    }
}
