package app.core;

/**
 * Stand-in for Play In-App Review's flow completion (com.google.android.play:review keeps it
 * private): marked completed when the review dialog reports back.
 */
public final class ReviewFlowCallback {
    public volatile boolean completed;

    public void complete() {
        completed = true;
    }
}
