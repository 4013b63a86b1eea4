package app.core;

/**
 * The key of a task inside one phase's binding. The DEFAULT task is the one that runs when a
 * recipe enters the phase. A phase may instead bind a PRIMARY and a SECONDARY task (the pages
 * registration in UiActionLambda).
 */
public enum Slot {
    DEFAULT,
    PRIMARY,
    SECONDARY
}
