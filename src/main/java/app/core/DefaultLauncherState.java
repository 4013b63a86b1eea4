package app.core;

/**
 * Whether the launcher is the device's home app: DEFAULT, STILL_NOT_DEFAULT (another home app or
 * the chooser answers the home button), or UNKNOWN when it could not be told.
 */
public enum DefaultLauncherState {
    DEFAULT,
    STILL_NOT_DEFAULT,
    UNKNOWN
}
