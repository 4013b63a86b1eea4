package app.core;

/**
 * The scope of a restartable composable (Compose's RecomposeScope): block re-runs the function
 * when the scope is invalidated, and owner is the composition it belongs to.
 */
public final class RestartScope {
    /** Re-runs the function: invoked with (GroupComposer, Integer flags). */
    public CoroutineFunction block;
    public ScopeOwner owner;
    /** The restart block as the chart composable sets it: invoked with (composer, flags). */
    public CoroutineFunction restartBlock;
}
