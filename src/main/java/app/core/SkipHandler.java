package app.core;

/** Gives the home screen's controller to its rows. */
public interface SkipHandler {
    FeatureHostHolder getController();
}
