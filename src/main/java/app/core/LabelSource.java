package app.core;

/**
 * Gives the labels apps are shown with; AppLabelProvider is bound under it.
 */
public interface LabelSource {
}
