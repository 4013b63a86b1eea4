package app.core;

import java.util.HashMap;
import java.util.Map;

/** The layout elements of a screen by key. */
public final class ElementRegistry {
    private final Map<ElementKey, LayoutElement> elements = new HashMap<>();

    public void register(ElementKey key, LayoutElement element) {
        elements.put(key, element);
    }

    /** The element registered under key, or null. */
    public LayoutElement find(ElementKey key) {
        return elements.get(key);
    }
}
