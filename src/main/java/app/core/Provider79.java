package app.core;

import java.util.regex.MatchResult;

/**
 * A match of a regular expression (Kotlin's MatcherMatchResult, which Kotlin keeps internal).
 * {@link #cache} is the list of its group values, made on first use (TaskDispatcher2 2).
 */
public final class Provider79 {
    public final MatchResult match;
    public CachedValues cache;

    public Provider79(MatchResult match) {
        this.match = match;
    }
}
