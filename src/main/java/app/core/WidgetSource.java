package app.core;

/**
 * What a {@link BoundsHolder} node was built from (its configuration), kept by a
 * {@link WidgetFilter}.
 */
public interface WidgetSource {
}
