package app.core;

/**
 * Holds one value that is set once or changed later.
 */
public class ValueHolder implements CoroutineScopeHolder {
    public Object value;
    /** The value as observers see it (DeferredValue publishes to it; added by helper runtime). */
    public final StateHolder<Object> liveValue = new StateHolder<>();

    public ValueHolder() {
    }

    public ValueHolder(Object value) {
        this.value = value;
    }

    /** The value held now. */
    public Object currentValue() {
        return value;
    }
}
