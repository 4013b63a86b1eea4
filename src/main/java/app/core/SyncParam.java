package app.core;

/**
 * A parameter of a sync step; its property is read as a number.
 */
public class SyncParam {
    public final Object property;
    /**
     * For a pair of values (a Kotlin Pair): the first ({@link #value}, the same as property) and
     * the second ({@link #tag}). Added by helper onboarding.
     */
    public final Object value;
    public final Object tag;

    public SyncParam(Object property) {
        this.property = property;
        this.value = property;
        this.tag = null;
    }

    public SyncParam(Object value, Object tag) {
        this.property = value;
        this.value = value;
        this.tag = tag;
    }
}
