package app.core;

/** Re-runs the chart composable with the same modifier and flags (its restart block). */
public final class DrawChartRestart implements CoroutineFunction {
    public final int changed;
    public final int kind;
    public final Cursor modifier;

    public DrawChartRestart(int changed, int kind, Cursor modifier) {
        this.changed = changed;
        this.kind = kind;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object flags) {
        ChartLayout.drawChart(modifier, (ComposeContext) composer, changed | 1);
        return UnitValue.INSTANCE;
    }
}
