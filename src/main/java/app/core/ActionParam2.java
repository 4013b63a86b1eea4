package app.core;

/**
 * The value a dialog hands to its dismiss-button action ({@link MenuActionHandler} case 2, e.g. the
 * video dialog's arguments): the action gets it back unchanged when the button is pressed.
 */
public interface ActionParam2 {
}
