package app.core;

/**
 * The scope of a restartable composable as {@link Composer#endRestartGroup} gives it:
 * {@link #updateScope} re-runs the function (invoked with the composer and the changed bits).
 */
public final class DebugHelper {
    public CoroutineFunction updateScope;
}
