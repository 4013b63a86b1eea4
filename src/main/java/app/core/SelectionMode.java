package app.core;

/**
 * The stage of a selection. INITIAL is the stage before the user has changed anything.
 */
public enum SelectionMode {
    INITIAL
}
