package app.core;

/**
 * "No value": {@link #INSTANCE} is what a lambda that gives nothing back returns, {@link #UNSET}
 * marks a remembered slot that holds nothing yet.
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();
    public static final Object UNSET = new Object();

    private NoValue() {
    }

    @Override
    public String toString() {
        return "NoValue";
    }
}
