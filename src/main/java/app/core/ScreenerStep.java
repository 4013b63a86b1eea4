package app.core;

/**
 * A modifier of the screener's column: element applied after the modifier it follows
 * ({@link #previous}, or none).
 */
public final class ScreenerStep extends UiModifier {
    public final UiModifier previous;
    public final Object element;

    public ScreenerStep(UiModifier previous, Object element) {
        this.previous = previous;
        this.element = element;
    }
}
