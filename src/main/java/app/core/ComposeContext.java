package app.core;

/** The composer the chart's composable runs with (Compose's Composer), with long comparisons. */
public abstract class ComposeContext extends GroupComposer {
    public abstract boolean changedLong(long value);
}
