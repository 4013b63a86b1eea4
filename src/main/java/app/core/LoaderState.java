package app.core;

import android.content.Context;

/** Where the sizes of a list's items are loaded from ({@link #loader}), and the context they are measured in. */
public final class LoaderState {
    public final Object loader;
    public final Context context;

    public LoaderState(ListConsumer loader, Context context) {
        this.loader = loader;
        this.context = context;
    }
}
