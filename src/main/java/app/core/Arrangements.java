package app.core;

/** Common arrangements. */
public final class Arrangements {
    /** Children at the top, with no space between them. */
    public static final SpacedArrangement TOP = new SpacedArrangement(0f, null);

    private Arrangements() {
    }
}
