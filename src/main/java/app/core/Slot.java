package app.core;

/**
 * The key of a task inside one phase's binding. The DEFAULT task is the one that runs when a
 * recipe enters the phase.
 */
public enum Slot {
    DEFAULT
}
