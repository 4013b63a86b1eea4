package app.core;

/** The import of a shared theme file, and what it asks of the user when it fails. */
public final class ThemeImportViewModel extends EventViewModel {
    /** Asks the screen to open the launcher's store page, to update it (the theme needs a newer version). */
    public static final String UPDATE_APP = "update_app";

    public void updateApp() {
        request(UPDATE_APP);
    }
}
