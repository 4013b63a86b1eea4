package app.core;

/**
 * Three state flags of a view's state; ActionDispatcher4 case 13 sets all of them.
 */
public class FlagsHolder {
    public boolean enabled;
    public boolean visible;
    /** Set when the state changed and has to be applied again. */
    public boolean dirty;
}
