package app.core;

/** What a remembered slot gives while it holds nothing yet (see {@link Composers#EMPTY}). */
public final class NoValue {
    public static final EmptyMarker UNSET = Composers.EMPTY;

    private NoValue() {
    }
}
