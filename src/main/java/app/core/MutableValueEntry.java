package app.core;

/**
 * A dialog entry of a series whose shown entry ({@link #value}) moves along as the user pages.
 */
public final class MutableValueEntry extends ValueEntry {
    public MutableValueEntry(ValueFilter filter, ActionFunction content) {
        super(filter, content);
    }
}
