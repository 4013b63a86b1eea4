package app.core;

/** The intro video went out of view. */
public final class StepGone extends StepValue {
    public static final StepGone INSTANCE = new StepGone();

    private StepGone() {
    }
}
