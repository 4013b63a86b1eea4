package app.core;

/** How a row measures and places its children. */
public final class RowPolicy {
    public final SpacedArrangement arrangement;
    public final Object verticalAlignment;

    public RowPolicy(SpacedArrangement arrangement, Object verticalAlignment) {
        this.arrangement = arrangement;
        this.verticalAlignment = verticalAlignment;
    }
}
