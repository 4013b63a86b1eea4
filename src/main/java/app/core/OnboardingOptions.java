/*
 * Defines three onboarding screener options and a composable that renders the value-proposition
 * screener inside OnboardingScaffold. It keeps one remembered mutable state that its two content
 * lambdas share.
 */
package app.core;

import dralalio.launcher.R;

import java.util.List;

public abstract class OnboardingOptions {
    /**
     * Each option pairs a key string with the string resource for its label.
     */
    public static final List screenerOptions = CollectionUtils.listOf(new ScreenerOption[]{new ScreenerOption("declutter", R.string.onboarding_value_prop_screener_option_declutter), new ScreenerOption("productivity", R.string.onboarding_value_prop_screener_option_productivity), new ScreenerOption("prettier", R.string.onboarding_value_prop_screener_option_prettier)});

    public static final void ValuePropScreener(int i, Action action, Composer composer, UiModifier modifier) {
        composer.startGroup(-549387059);
        // Adds 32 if action changed since the last composition, or 16 if not, to the caller's
        // flags. The bit test below then decides whether the body runs or the group is skipped.
        int i2 = (composer.changed(action) ? 32 : 16) | i | 6;
        if (composer.shouldExecute(i2 & 1, (i2 & 19) != 18)) {
            Object rememberedValue = composer.rememberedValue();
            // The state holder is created only on the first composition and reused afterwards, so
            // its value survives recomposition.
            if (rememberedValue == ComposerDefaults.Empty) {
                rememberedValue = new ValueHolder(States.mutableStateOf(null));
                composer.updateRememberedValue(rememberedValue);
            }
            ValueHolder valueHolder = (ValueHolder) rememberedValue;
            ComposableBlock composableLambda = ResourceAttributes.composableLambda(2095298187, new ValueHolderLambda(29, valueHolder), composer);
            // This lambda gets both the shared holder and the action, while the first lambda gets
            // only the holder.
            ComposableBlock composableLambda2 = ResourceAttributes.composableLambda(-1120127062, new LambdaDispatcher(27, valueHolder, action), composer);
            DefaultModifier defaultModifier = DefaultModifier.INSTANCE;
            OnboardingScaffold.invoke(defaultModifier, null, composableLambda, composableLambda2, composer, 3462, 2);
            modifier = defaultModifier;
        } else {
            composer.skipToGroupEnd();
        }
        DebugHelper endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart that recomposes with the same modifier, action and flags.
            endRestartGroup.updateScope = new LambdaDispatcher(modifier, action, i, 28);
        }
    }

    /** {@link #ValuePropScreener} as the screener's restart scope (LambdaDispatcher 28) calls it. */
    public static void valuePropScreener(int changed, Action action, UiComposer composer, UiModifier modifier) {
        ValuePropScreener(changed, action, composer, modifier);
    }
}
