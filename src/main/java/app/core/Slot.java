package app.core;

/**
 * The key of a task inside one phase's binding. The DEFAULT task is the one that runs when a
 * recipe enters the phase. A phase may instead bind a PRIMARY and a SECONDARY task (the pages
 * registration in UiActionLambda).
 *
 * <p>{@link #rank} orders the slots when several are looked at: the higher rank first.
 */
public enum Slot {
    DEFAULT(0),
    PRIMARY(2),
    SECONDARY(1);

    public final int rank;

    Slot(int rank) {
        this.rank = rank;
    }
}
