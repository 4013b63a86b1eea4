package app.core;

import dralalio.launcher.onboarding.value_explainer.ValueExplainerConfig;

import java.util.List;

import kotlin.Unit;

/**
 * The value explainer's content (ValueExplainerFragment.renderContent): the explainer with one
 * scene per start time in dots over backgroundColor (a packed colour); it plays the config's
 * video on the explainer's surface while the fragment's view is started, and when the explainer
 * finishes the fragment's flow moves on (onEnterScreen).
 */
public final class ValueExplainerContent implements CoroutineFunction {
    private final List dots;
    private final long backgroundColor;
    private final ValueExplainerFragment fragment;
    private final ValueExplainerConfig config;

    public ValueExplainerContent(List dots, long backgroundColor, ValueExplainerFragment fragment,
            ValueExplainerConfig config) {
        this.dots = dots;
        this.backgroundColor = backgroundColor;
        this.fragment = fragment;
        this.config = config;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        GroupComposer composer = (GroupComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The player of the config's video on the explainer's surface (SwitchLambda 17).
            Action onPlayer = new SwitchLambda(17, fragment, config);
            Factory onFinished = () -> {
                fragment.onEnterScreen();
                return Unit.INSTANCE;
            };
            ExplainerTimings.ExplainerContent(dots, backgroundColor, onPlayer, onFinished, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
