package app.core;

/** Modifiers of the chart, and animation states. */
public final class CursorUtils {
    private CursorUtils() {
    }

    /** The chart's canvas modifier, drawn into by the chart (a new modifier after base). */
    public static Cursor create(Cursor base) {
        return new Cursor();
    }

    /**
     * A fling state starting at 0 with initialVelocity px/s (Compose's AnimationState); defaults
     * marks the arguments left to their defaults.
     */
    public static FlingState scale(int defaults, float initialVelocity) {
        return new FlingState(0f, initialVelocity);
    }

    /** The index of the query's column name (Room's getColumnIndexOrThrow). */
    public static int columnIndex(DbCursor cursor, String name) {
        return androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(cursor, name);
    }
}
