package app.core;

import android.content.Context;

/**
 * Hands out a context; TaskDispatcher 8 makes a store on its application context.
 */
public final class ContextProvider {
    public final Context baseContext;
    /** The context it hands out (the same as {@link #baseContext}). */
    public final Context context;

    public ContextProvider(Context baseContext) {
        this.baseContext = baseContext;
        this.context = baseContext;
    }
}
