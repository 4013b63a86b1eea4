package app.core;

import kotlin.reflect.KProperty;

/** A text size or line height packed into a long (unit and value), as restored by its saver. */
public final class LongValue {
    /** The delegated properties of the class; it has none. */
    public static final KProperty[] properties = new KProperty[0];

    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
