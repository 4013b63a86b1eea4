package app.core;

/** The launcher screens the consent flow tells apart. */
public enum LauncherScreen {
    HOME,
    OTHER
}
