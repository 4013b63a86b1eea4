package app.core;

/** The search as typed now. */
public final class SearchState {
    public final String query;

    public SearchState(String query) {
        this.query = query;
    }
}
