package app.core;

import java.util.List;

/**
 * A widget in a widget stack: the text it is listed under and the stack it belongs to.
 */
public final class WidgetItem {
    public final String identifier;
    public final List<WidgetItem> stack;

    public WidgetItem(String identifier, List<WidgetItem> stack) {
        this.identifier = identifier;
        this.stack = stack;
    }
}
