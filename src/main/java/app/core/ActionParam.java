package app.core;

/**
 * The value a dialog hands to its button action ({@link MenuActionHandler} case 1): the action
 * gets it back unchanged when the button is pressed.
 */
public interface ActionParam {
}
