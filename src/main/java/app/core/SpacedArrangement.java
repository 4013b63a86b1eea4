package app.core;

/** Lays children out one after another with space (dp) between them, aligned by alignment. */
public final class SpacedArrangement {
    public final float space;
    /** Where the group of children sits in extra space; null for the start. */
    public final AlignLambda alignment;

    public SpacedArrangement(float space, AlignLambda alignment) {
        this.space = space;
        this.alignment = alignment;
    }
}
