package app.core;

/**
 * Where an icon is shown, which sets the size it is drawn at. Also holds small text helpers.
 */
public enum ActionType {
    UNSCALED,
    LAUNCHER_SCREEN,
    POPUP,
    SEARCH;

    /** Appends value and then closing, and returns the whole text. */
    public static String buildString(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
