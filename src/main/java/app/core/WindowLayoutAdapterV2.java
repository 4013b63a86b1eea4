package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The bridge for window extensions version 2 and later (listeners taken per activity). */
public final class WindowLayoutAdapterV2 extends WindowLayoutAdapter {
    public WindowLayoutAdapterV2(WindowLayoutComponent component, TaggedDelegate consumerAdapter) {
        super(component, consumerAdapter);
    }
}
