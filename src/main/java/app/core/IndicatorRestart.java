/*
 * Keeps the arguments of one ExplainerIndicator call, so the composable can be called again with
 * the same value; invoke takes the composer first and ignores its second argument.
 */
package app.core;

/** Re-runs ExplainerTimings.ExplainerIndicator (kind 15) with its value when its scope is invalidated. */
public final class IndicatorRestart implements CoroutineFunction {
    private final Integer value;
    private final int changed;
    private final int kind;

    public IndicatorRestart(Integer value, int changed, int kind) {
        this.value = value;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 is set in the changed flags passed on, whatever the stored flags held.
        ExplainerTimings.ExplainerIndicator(value, (GroupComposer) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
