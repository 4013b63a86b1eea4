package app.core;

public final class DeferredValue implements Factory {

    public final boolean isReady;
    public final ValueHolder holder;
    public final String value;

    public DeferredValue(boolean isReady, ValueHolder holder, String value) {
        this.isReady = isReady;
        this.holder = holder;
        this.value = value;
    }

    // Publishes the value to the holder unless it is already ready.
    @Override
    public Object invoke() {
        if(!isReady) holder.liveValue.setValue(value);
        // The result is always UnitValue.INSTANCE; the value reaches callers only through
        // holder.liveValue.
        return UnitValue.INSTANCE;
    }
}
