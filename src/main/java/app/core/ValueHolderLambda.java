package app.core;

import android.content.Context;

/**
 * Composable content lambdas over a {@link ValueHolder} (invoked with the composer and the changed
 * bits), chosen by {@link #kind}: 29 shows the value-prop screener's options
 * ({@link OnboardingOptions#screenerOptions}), the one whose key the holder's state (a
 * {@link MutableValue}) holds as selected; tapping one selects it.
 */
public final class ValueHolderLambda implements CoroutineFunction {
    public final int kind;
    public final ValueHolder holder;

    public ValueHolderLambda(int kind, ValueHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        if (kind != 29) {
            throw new IllegalStateException("No content lambda " + kind);
        }
        UiComposer composer = (UiComposer) composerArg;
        int changed = ((Number) changedArg).intValue();
        if (composer.check(changed & 1, (changed & 3) != 2)) {
            MutableValue state = (MutableValue) holder.value;
            Context context = (Context) composer.getValue(AndroidLocals.CONTEXT);
            for (Object item : OnboardingOptions.screenerOptions) {
                ScreenerOption option = (ScreenerOption) item;
                Factory select = () -> {
                    state.setValue(option.key);
                    return UnitValue.INSTANCE;
                };
                composer.option(context.getText(option.labelRes), option.key.equals(state.getValue()), select);
            }
        } else {
            composer.cancel();
        }
        return UnitValue.INSTANCE;
    }
}
