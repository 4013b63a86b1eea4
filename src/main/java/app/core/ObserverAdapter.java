package app.core;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that passes each new value to a lambda, as Kotlin's {@code observe(owner)
 * { }} builds it.
 */
public final class ObserverAdapter implements Observer<Object> {
    public final int kind;
    private final Function1<Object, ?> onChanged;

    public ObserverAdapter(int kind, Function1<Object, ?> onChanged) {
        this.kind = kind;
        this.onChanged = onChanged;
    }

    @Override
    public void onChanged(Object value) {
        onChanged.invoke(value);
    }
}
