package app.core;

/**
 * The screen's density: pixels per density-independent pixel.
 */
public interface ScreenDensity {
    float getDensity();
}
