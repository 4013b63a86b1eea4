package app.core;

/**
 * An event of the onboarding intro video as the first-start screen reacts to it (ContinuationTask
 * 0): {@link StepGone}, {@link StepVisible} or {@link StepShown}. The screen keeps the last one.
 */
public abstract class StepValue {
}
