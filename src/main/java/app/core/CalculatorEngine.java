package app.core;

import android.content.Context;

/**
 * The launcher's calculator engine, bound in ModuleRegistry (one instance shared by the whole app)
 * and built from the application context.
 */
public final class CalculatorEngine {
    public final Context context;

    public CalculatorEngine(Context context) {
        this.context = context;
    }
}
