package app.core;

/** An element of a laid-out screen (a view, a composable node) as a layout snapshot keeps it. */
public interface LayoutElement {
}
