package app.core;

import java.util.List;

/** Matches a query against a label from a word start, allowing a few typos. */
public final class FuzzyMatcher {
    private FuzzyMatcher() {
    }

    /**
     * How query matches the start of text at offset (both as code points) with at most tolerance
     * edits (insertions, deletions, substitutions): the match needing the fewest edits, the
     * shortest of those; null when none is close enough.
     */
    public static MatchInfo match(List query, List text, int offset, int tolerance) {
        int m = query.size();
        int n = Math.min(text.size() - offset, m + tolerance);
        if (n < 0) {
            return null;
        }
        int[] previous = new int[n + 1];
        int[] current = new int[n + 1];
        for (int j = 0; j <= n; j++) {
            previous[j] = j;
        }
        for (int i = 1; i <= m; i++) {
            current[0] = i;
            Object q = query.get(i - 1);
            for (int j = 1; j <= n; j++) {
                int cost = q.equals(text.get(offset + j - 1)) ? 0 : 1;
                current[j] = Math.min(Math.min(current[j - 1] + 1, previous[j] + 1), previous[j - 1] + cost);
            }
            int[] swap = previous;
            previous = current;
            current = swap;
        }
        int bestLength = -1;
        int bestErrors = tolerance + 1;
        for (int j = 0; j <= n; j++) {
            if (previous[j] < bestErrors) {
                bestErrors = previous[j];
                bestLength = j;
            }
        }
        return bestLength < 0 ? null : new MatchInfo(offset, bestLength, bestErrors);
    }
}
