package app.core;

/** Composer constants, as the screener reads them (see {@link Composers}). */
public final class ComposerDefaults {
    /** What rememberedValue gives for a slot that holds nothing yet. */
    public static final EmptyMarker Empty = Composers.EMPTY;

    private ComposerDefaults() {
    }
}
