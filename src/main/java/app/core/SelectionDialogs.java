package app.core;

/**
 * The dialogs of a multi-selection. {@link #confirm} asks the user to confirm selecting an item; it
 * is a suspend function for frames (last argument the continuation) answering a
 * {@link DialogResult}. {@link #getHost()} is the screen messages are shown on.
 */
public interface SelectionDialogs {
    Object confirm(SelectableItem item, Object continuation);

    Object getHost();
}
