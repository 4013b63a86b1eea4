package app.core;

/**
 * Whether a feature is switched on and whether the user dismissed it.
 */
public interface FeatureState {
    boolean isEnabled();

    boolean isDismissed();
}
