package app.core;

import android.content.Context;

/**
 * The search calculator, built for the application context.
 */
public class Calculator {
    public final Context context;

    public Calculator(Context context) {
        this.context = context;
    }
}
