package app.core;

/** A box's measure policy: children stacked and placed by alignment (Compose's BoxMeasurePolicy). */
public final class BoxPolicy {
    public final AlignmentValue alignment;
    /** Whether the box's minimum size constraints pass on to its children. */
    public final boolean propagateMinConstraints;

    public BoxPolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
        this.propagateMinConstraints = propagateMinConstraints;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BoxPolicy && ((BoxPolicy) other).alignment.equals(alignment)
                && ((BoxPolicy) other).propagateMinConstraints == propagateMinConstraints;
    }

    @Override
    public int hashCode() {
        return alignment.hashCode() * 31 + Boolean.hashCode(propagateMinConstraints);
    }
}
