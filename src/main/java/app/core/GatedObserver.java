/*
 * Wraps an Observer so that it receives a value only while the source's gate is open, after which
 * the source's value is reset to null.
 */
package app.core;

import androidx.lifecycle.Observer;

public final class GatedObserver implements Observer {
    public final GatedLiveData source;
    public final Observer observer;

    public GatedObserver(GatedLiveData source, Observer observer) {
        this.source = source;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        // compareAndSet closes the gate atomically, so one change passes per opening; a null value
        // closes the gate without being delivered.
        if (this.source.gate.compareAndSet(true, false)) {
            if (obj != null) {
                this.observer.onChanged(obj);
            }
            this.source.setValue(null);
        }
    }
}
