package app.core;

import android.content.Context;

/** A context handed on as a resource of a task: the application context of the one given. */
public final class ContextResource {
    public final Context context;

    public ContextResource(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
