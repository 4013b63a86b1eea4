package app.core;

/** The intro video came into view. */
public final class StepVisible extends StepValue {
    public static final StepVisible INSTANCE = new StepVisible();

    private StepVisible() {
    }
}
