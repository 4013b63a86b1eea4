package app.core;

/** Hears that the hidden-apps menu showed a hidden app again. */
public interface HiddenAppsListener {
    void onAppShown(AppEntity app);
}
