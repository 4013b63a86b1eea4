package app.core;

/** How a column lays out its elements: the spacing between them and their alignment across. */
public final class LayoutPolicy {
    public final Dimen spacing;
    public final TimerSource alignment;

    public LayoutPolicy(Dimen spacing, TimerSource alignment) {
        this.spacing = spacing;
        this.alignment = alignment;
    }
}
