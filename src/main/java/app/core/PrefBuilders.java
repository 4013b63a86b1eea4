package app.core;

/** Helpers for building settings screens entry by entry. */
public final class PrefBuilders {
    private PrefBuilders() {
    }

    /** Adds {@code previous} to {@code builder} and gives a new entry for {@code key}, to be filled in next. */
    public static ClickablePref addAndCreate(PrefScreenBuilder builder, ClickablePref previous, String key) {
        builder.add(previous);
        return new ClickablePref(key);
    }
}
