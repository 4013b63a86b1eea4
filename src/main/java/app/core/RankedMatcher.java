/*
 * Abstract base that holds a nullable rank and a label, with a findMatch method that subclasses
 * implement to search a character sequence.
 */
package app.core;

import kotlin.text.MatchResult;

public abstract class RankedMatcher {
    public final Integer rank;
    public final String label;

    public RankedMatcher(Integer rank, String label) {
        this.rank = rank;
        this.label = label;
    }

    public Integer getRank() {
        return rank;
    }

    public abstract MatchResult findMatch(Object candidate, CharSequence source, int lookbackWindow, int minimumAccepted);
}
