package app.core;

/**
 * Chains settings entries (as {@link PrefChains}).
 */
public final class PrefListHelper {
    private PrefListHelper() {
    }

    /** Adds pref to builder and returns a new entry under key (which the caller adds in turn). */
    public static ClickablePref addAndCreateClickable(PrefScreenBuilder builder, ClickablePref pref, String key) {
        return PrefChains.addAndCreate(builder, pref, key);
    }
}
