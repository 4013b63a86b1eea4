package app.core;

/** The system's icon theme: apps keep the icons they come with. */
public final class SystemIconTheme {
}
