package app.core;

import ninja.sesame.lib.bridge.v1.SearchResults;

/** Takes the results of a Sesame search. */
public interface SearchResultsSink {
    void deliver(SearchResults results);
}
