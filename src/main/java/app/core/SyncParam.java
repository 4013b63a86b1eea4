package app.core;

/**
 * A parameter of a sync step; its property is read as a number. Made from two values it is a pair
 * of them (Kotlin's Pair: {@link #first}, {@link #second}).
 */
public class SyncParam {
    public final Object property;
    public final Object first;
    public final Object second;

    public SyncParam(Object property) {
        this.property = property;
        this.first = null;
        this.second = null;
    }

    /** A pair of first and second (added by helper runtime). */
    public SyncParam(Object first, Object second) {
        this.property = null;
        this.first = first;
        this.second = second;
    }
}
