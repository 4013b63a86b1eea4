package app.core;

/** The layout policy of a column (Compose's columnMeasurePolicy). */
public final class SpringFactory {
    private SpringFactory() {
    }

    /** A column spaced by spacing with its elements aligned as alignment says (changed bits unused). */
    public static LayoutPolicy create(Dimen spacing, TimerSource alignment, UiComposer composer, int changed) {
        return new LayoutPolicy(spacing, alignment);
    }
}
