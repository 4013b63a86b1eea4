package app.core;

import android.content.Context;

/**
 * Binds a component's context to the dependency graph before the component resolves services
 * from it: the graph is started with that context if the process has not started it yet.
 */
public final class ContextBinder {
    private ContextBinder() {
    }

    public static void bind(Context context) {
        LauncherApplicationCompanion.initialize(context);
    }
}
