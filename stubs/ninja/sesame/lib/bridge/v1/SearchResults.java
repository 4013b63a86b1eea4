/*
 * Stand-in for the Sesame search bridge library (ninja.sesame.lib.bridge.v1, not on Maven
 * Central): the results of a Sesame search.
 */
package ninja.sesame.lib.bridge.v1;

import java.util.ArrayList;
import java.util.List;

/** What a Sesame search found; quickSearchResults are the shortcuts for the query. */
public class SearchResults {
    public final List<SesameShortcut> quickSearchResults = new ArrayList<>();
}
