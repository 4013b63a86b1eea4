package app.core;

/** Touch tracking state shared by the views that keep a set of touched targets (AppWrapper kind 10). */
public final class TouchState {
}
