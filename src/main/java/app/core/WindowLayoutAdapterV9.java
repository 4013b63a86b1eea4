package app.core;

import androidx.window.extensions.layout.WindowLayoutComponent;

/** The bridge for window extensions version 9 and later (listeners taken per activity). */
public final class WindowLayoutAdapterV9 extends WindowLayoutAdapter {
    public WindowLayoutAdapterV9(WindowLayoutComponent component, TaggedDelegate consumerAdapter) {
        super(component, consumerAdapter);
    }
}
