package app.core;

import java.util.List;

/**
 * What a search for query found, best first; fuzzy when it was matched with tolerance for typos
 * (a longer query can then narrow these items instead of searching everything again).
 */
public final class SearchResult {
    public final String query;
    public final List items;
    public final boolean fuzzy;

    public SearchResult(String query, List items, boolean fuzzy) {
        this.query = query;
        this.items = items;
        this.fuzzy = fuzzy;
    }
}
