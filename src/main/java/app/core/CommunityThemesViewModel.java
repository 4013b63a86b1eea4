package app.core;

/** The community themes entry: share the applied theme, or import a shared one. */
public final class CommunityThemesViewModel extends EventViewModel {
    public static final String SHARE_THEME = "share_theme";
    public static final String IMPORT_THEME = "import_theme";

    public void shareTheme() {
        request(SHARE_THEME);
    }

    public void importTheme() {
        request(IMPORT_THEME);
    }
}
