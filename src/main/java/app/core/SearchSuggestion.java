package app.core;

/** A web search the user can run: the query as typed and the url that searches it. */
public final class SearchSuggestion {
    public final String query;
    public final String url;

    public SearchSuggestion(String query, String url) {
        this.query = query;
        this.url = url;
    }
}
