package app.core;

/**
 * Holds one value that is set once or changed later.
 */
public class ValueHolder implements CoroutineScopeHolder {
    public Object value;
    /** The value as observers see it (DeferredValue publishes to it). */
    public final StateHolder<Object> liveValue = new StateHolder<>();

    /** The transformed value, for the item states that show it ({@link #transform}). */
    public final HeldState state = new HeldState();
    /** Turns a value into what {@link #state} holds; null keeps the value as it is. */
    public kotlin.jvm.functions.Function1<Object, Object> transformation;

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    /** The value after the holder's transformation. */
    public static Object transform(ValueHolder holder, Object value) {
        return holder.transformation != null ? holder.transformation.invoke(value) : value;
    }

    /** The value held now. */
    public Object currentValue() {
        return value;
    }
}
