package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The bridge for window extensions version 6 and later (listeners taken per activity). */
public final class WindowLayoutAdapterV6 extends WindowLayoutAdapter {
    public WindowLayoutAdapterV6(WindowLayoutComponent component, TaggedDelegate consumerAdapter) {
        super(component, consumerAdapter);
    }
}
