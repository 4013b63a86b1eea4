package app.core;

/** Finds the Sesame shortcut that stands for an app in search results, for the query typed now. */
public final class SesameShortcutLoader {
    public final SesameIntegration sesame;
    public final SearchState searchState;
    public final SearchApp app;

    public SesameShortcutLoader(SesameIntegration sesame, SearchState searchState, SearchApp app) {
        this.sesame = sesame;
        this.searchState = searchState;
        this.app = app;
    }
}
