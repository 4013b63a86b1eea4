package app.core;

/** An onboarding screen: content over a bottom bar (see {@link Composer#scaffold}). */
public final class OnboardingScaffold {
    private OnboardingScaffold() {
    }

    /**
     * Shows content over bottomBar; title is left out by the callers (null), changed holds the
     * changed bits and mask the Kotlin defaults mask (bit 2: no title).
     */
    public static void invoke(UiModifier modifier, Object title, ComposableBlock content, ComposableBlock bottomBar,
            Composer composer, int changed, int mask) {
        composer.scaffold(modifier, content, bottomBar);
    }
}
