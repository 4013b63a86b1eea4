package app.core;

/** Common alignments as biases: -1 start/top, 0 centre, 1 end/bottom. */
public final class Alignments {
    public static final Float CENTER_VERTICALLY = 0f;
    public static final Float START = -1f;
    /** Two-way alignments (added by ext). */
    public static final AlignmentValue TOP_START = new AlignmentValue(-1f, -1f);
    public static final AlignmentValue CENTER = new AlignmentValue(0f, 0f);
    public static final AlignmentValue BOTTOM_CENTER = new AlignmentValue(0f, 1f);

    private Alignments() {
    }
}
