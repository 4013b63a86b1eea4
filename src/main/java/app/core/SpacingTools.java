package app.core;

/** Modifiers that leave room between the elements of a column. */
public final class SpacingTools {
    private SpacingTools() {
    }

    /** previous, followed by room for count elements (the changed bits of the call are unused). */
    public static ScreenerStep of(int count, int changed, UiComposer composer, ScreenerStep previous) {
        return new ScreenerStep(previous, count);
    }
}
