package app.core;

import android.content.Context;

/** Loads what the themes screen shows of a theme: its stored settings and its preview. */
public final class ThemeLoader {
    public final DataSource store;
    public final Context previewContext;

    public ThemeLoader(DataSource store, Context previewContext) {
        this.store = store;
        this.previewContext = previewContext;
    }
}
