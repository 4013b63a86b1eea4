package app.core;

import java.util.WeakHashMap;

/**
 * Views known to the launcher's drawing code, kept weakly (a view that is gone drops out).
 */
public final class ViewRegistry {
    public static final WeakHashMap<android.view.View, Object> viewMap = new WeakHashMap<>();

    private ViewRegistry() {
    }
}
