/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): the callback of an asynchronous search.
 */
package ninja.sesame.lib.bridge.v1;

/** Told the results of a search once it completes. */
public interface SuggestOnComplete {
    void onComplete(SearchResults results);
}
