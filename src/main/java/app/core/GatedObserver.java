package app.core;

public final class GatedObserver implements ValueObserver {
    public final GatedLiveData source;
    public final ValueObserver observer;

    public GatedObserver(GatedLiveData source, ValueObserver observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        // compareAndSet lets only one value through each time the gate is opened, even if changes
        // arrive concurrently.
        if (this.source.gate.compareAndSet(true, false)) {
            if (obj != null) {
                this.observer.onChanged(obj);
            }
            // Clearing the value prevents redelivery, and null values are never forwarded.
            this.source.setValue(null);
        }
    }
}
