/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): the results of a Sesame search.
 */
package ninja.sesame.lib.bridge.v1;

import java.util.ArrayList;
import java.util.List;

/** The results of a search: the quick search shortcuts found. */
public class SearchResults {
    public final List quickSearchResults = new ArrayList();
}
