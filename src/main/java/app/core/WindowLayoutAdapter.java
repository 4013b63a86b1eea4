package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;

import dralalio.launcher.ui.HomeActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * The bridge to the device's window layout component for extensions version 2 and later, which
 * take a listener per activity directly.
 */
public class WindowLayoutAdapter implements WindowLayoutBridge {
    public final WindowLayoutComponent component;
    /** Loads the extensions' own types (the consumer adapter); used by version 1. */
    public final TaggedDelegate consumerAdapter;
    private final Map<LayoutInfoCallback, Consumer<WindowLayoutInfo>> listeners = new HashMap<>();

    public WindowLayoutAdapter(WindowLayoutComponent component, TaggedDelegate consumerAdapter) {
        this.component = component;
        this.consumerAdapter = consumerAdapter;
    }

    @Override
    public synchronized void registerLayoutChangeCallback(HomeActivity activity, LayoutInfoCallback callback) {
        Consumer<WindowLayoutInfo> listener = callback::onLayoutInfo;
        listeners.put(callback, listener);
        component.addWindowLayoutInfoListener(activity, listener);
    }

    @Override
    public synchronized void unregisterLayoutChangeCallback(LayoutInfoCallback callback) {
        Consumer<WindowLayoutInfo> listener = listeners.remove(callback);
        if (listener != null) {
            component.removeWindowLayoutInfoListener(listener);
        }
    }
}
