package app.core;

/**
 * Phase of a fast scrollbar drag.
 */
public enum DragState {
    IDLE,
    DRAGGING
}
