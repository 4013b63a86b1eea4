package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

import dralalio.launcher.ui.HomeActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge for window extensions version 1, whose listener type is the device's own Consumer:
 * listeners are registered through the consumer adapter, which makes a proxy of that type.
 */
public final class WindowLayoutAdapterV1 extends WindowLayoutAdapter {
    private final Map<LayoutInfoCallback, RemovalHandle> registrations = new HashMap<>();

    public WindowLayoutAdapterV1(WindowLayoutComponent component, TaggedDelegate consumerAdapter) {
        super(component, consumerAdapter);
    }

    @Override
    public synchronized void registerLayoutChangeCallback(HomeActivity activity, LayoutInfoCallback callback) {
        registrations.put(callback, consumerAdapter.registerWindowLayoutListener(component, null, activity, callback));
    }

    @Override
    public synchronized void unregisterLayoutChangeCallback(LayoutInfoCallback callback) {
        RemovalHandle handle = registrations.remove(callback);
        if (handle != null) {
            handle.remove();
        }
    }
}
