package app.core;

/** Composer constants. */
public final class Composers {
    /** What rememberedValue gives for a slot that holds nothing yet (Composer.Empty). */
    public static final EmptyMarker EMPTY = new EmptyMarker();

    private Composers() {
    }
}
