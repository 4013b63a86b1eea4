package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A value made by a supplier on first use and kept (Firebase components' Lazy): the supplier runs
 * once, under a lock, even when several threads ask at the same time.
 */
public final class SupplierLazy<T> implements LazyValue<T> {
    private static final Object UNSET = new Object();

    private volatile Object value = UNSET;
    private Function0<T> supplier;

    public SupplierLazy(Function0<T> supplier) {
        this.supplier = supplier;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue() {
        Object result = value;
        if (result == UNSET) {
            synchronized (this) {
                result = value;
                if (result == UNSET) {
                    result = supplier.invoke();
                    value = result;
                    supplier = null;
                }
            }
        }
        return (T) result;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
