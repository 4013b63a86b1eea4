package app.core;

/**
 * A parameter of a sync step; its property is read as a number. Made from two values it is a pair
 * of them (Kotlin's Pair: {@link #first}, {@link #second}).
 */
public class SyncParam {
    public final Object property;
    public final Object first;
    public final Object second;
    /**
     * For a pair of values (a Kotlin Pair): the first ({@link #value}, the same as property and
     * {@link #first}) and the second ({@link #tag}, the same as {@link #second}).
     */
    public final Object value;
    public final Object tag;
    /** The pair's first and second again, as SwitchLambda 23 reads them. */
    public final Object switchId;
    public final Object captured;

    public SyncParam(Object property) {
        this.property = property;
        this.first = null;
        this.second = null;
        this.value = property;
        this.tag = null;
        this.switchId = null;
        this.captured = null;
    }

    /** A pair of first and second. */
    public SyncParam(Object first, Object second) {
        this.property = first;
        this.first = first;
        this.second = second;
        this.value = first;
        this.tag = second;
        this.switchId = first;
        this.captured = second;
    }
}
