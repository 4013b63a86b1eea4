package app.core;

/**
 * Chains settings entries: adds the one built so far and starts the next.
 */
public final class PrefChains {
    private PrefChains() {
    }

    /** Adds pref to builder and returns a new entry under key (which the caller adds in turn). */
    public static ClickablePref addAndCreate(PrefScreenBuilder builder, ClickablePref pref, String key) {
        builder.add(pref);
        return new ClickablePref(key);
    }
}
