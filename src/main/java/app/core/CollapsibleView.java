package app.core;

/**
 * An extended floating button that shrinks to a round button: the side of the collapsed button
 * and the padding around its icon.
 */
public interface CollapsibleView {
    int getCollapsedSize();

    int getCollapsedPadding();
}
