package app.core;

/**
 * The owner of a bandwidth estimate ({@link CellState}).
 */
public final class StateOwner {
    public final CellState state;

    public StateOwner(CellState state) {
        this.state = state;
    }
}
