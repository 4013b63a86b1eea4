package app.core;

import android.view.View;

import java.util.WeakHashMap;

/** The insets holder of each hosting view, dropped with the view. */
public final class InsetsRegistry {
    public static final WeakHashMap<View, InsetsHolder> VIEW_HOLDERS = new WeakHashMap<>();

    private InsetsRegistry() {
    }
}
