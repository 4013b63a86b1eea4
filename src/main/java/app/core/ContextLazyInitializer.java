package app.core;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kotlin.jvm.functions.Function0;

/**
 * Initializers of values a component reads from its context the first time they are used. Index
 * 9 is the input method manager.
 */
public final class ContextLazyInitializer implements Function0<Object> {
    public final int index;
    public final Context context;

    public ContextLazyInitializer(int index, Context context) {
        this.index = index;
        this.context = context;
    }

    @Override
    public Object invoke() {
        if (index == 9) {
            return context.getSystemService(InputMethodManager.class);
        }
        throw new IllegalArgumentException("No value at index " + index);
    }
}
