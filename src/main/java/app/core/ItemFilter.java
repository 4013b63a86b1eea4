package app.core;

/**
 * Says which keys to keep ({@link WidgetFilter}).
 */
public interface ItemFilter {
    boolean accept(int key);
}
