package app.core;

/**
 * "No value": {@link #INSTANCE} is what a lambda that gives nothing back returns, {@link #UNSET}
 * marks a remembered slot that holds nothing yet (what the composer gives for it,
 * {@link Composers#EMPTY}).
 */
public final class NoValue {
    public static final NoValue INSTANCE = new NoValue();
    public static final Object UNSET = Composers.EMPTY;

    private NoValue() {
    }

    @Override
    public String toString() {
        return "NoValue";
    }
}
