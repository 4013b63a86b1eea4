package app.core;

/**
 * Something on the home screen that shows an icon (an app, shortcut or folder).
 */
public interface IconHolder {
}
