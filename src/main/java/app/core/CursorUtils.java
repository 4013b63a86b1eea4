package app.core;

/** Modifiers of the chart. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The chart's canvas modifier, drawn into by the chart (a new modifier after base). */
    public static Cursor create(Cursor base) {
        return new Cursor();
    }
}
