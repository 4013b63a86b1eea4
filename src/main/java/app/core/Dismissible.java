package app.core;

/**
 * Something on screen that can be closed, such as a popup.
 */
public interface Dismissible {
    void dismiss();
}
