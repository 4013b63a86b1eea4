/*
 * Final CoroutineBase subclass that only hands its job to the superclass.
 */
package app.core;

public final class OnboardingBase extends CoroutineBase {
    public OnboardingBase(CoroutineFunction job) {
        super(job);
    }
}
