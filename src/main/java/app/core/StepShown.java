package app.core;

/** The intro video has been shown to its end. */
public final class StepShown extends StepValue {
    public static final StepShown INSTANCE = new StepShown();

    private StepShown() {
    }
}
