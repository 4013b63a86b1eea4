package app.core;

/** Common alignments as biases: -1 start/top, 0 centre, 1 end/bottom. */
public final class Alignments {
    public static final Float CENTER_VERTICALLY = 0f;
    public static final Float START = -1f;

    private Alignments() {
    }
}
