package app.core;

/**
 * Screen density for layout (Compose's Density): pixels per dp, and the user's font scale.
 */
public interface FloatSource {
    float getValue();

    float getScale();
}
