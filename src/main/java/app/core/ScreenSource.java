package app.core;

/** Tells which launcher screen is showing. */
public interface ScreenSource {
    LauncherScreen currentScreen();
}
