package app.core;

import androidx.lifecycle.MutableLiveData;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * LiveData that delivers each value once: setting a value opens the gate, and the first
 * {@link GatedObserver} to see it closes the gate again.
 */
public class GatedLiveData extends MutableLiveData {
    public final AtomicBoolean gate = new AtomicBoolean(false);

    @Override
    public void setValue(Object value) {
        if (value != null) {
            gate.set(true);
        }
        super.setValue(value);
    }
}
