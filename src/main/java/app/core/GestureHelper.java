package app.core;

/**
 * The launcher's gestures and shortcuts, as the settings screens set them up.
 */
public class GestureHelper {
}
