package app.core;

/**
 * The composer the onboarding screener's composables run with, under the calls they make: it
 * keeps the groups and remembered values of a composition, and asks whether a function's
 * arguments changed. Implemented by the composition runtime.
 */
public abstract class Composer {
    /** Opens the restartable group of a composable function. */
    public abstract void startGroup(int key);

    public abstract boolean changed(Object value);

    /**
     * Whether a function's body must run: when some argument changed (parametersChanged) or the
     * force bit (bit 0 of flags) is set, or when the composer can't skip here.
     */
    public abstract boolean shouldExecute(int flags, boolean parametersChanged);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    public abstract void skipToGroupEnd();

    /** Closes the restart group; the scope to give a re-run block, or null when none is needed. */
    public abstract DebugHelper endRestartGroup();

    /**
     * A screen of the onboarding flow: content over the bottom bar (bottomBar), in modifier's
     * bounds.
     */
    public abstract void scaffold(UiModifier modifier, ComposableBlock content, ComposableBlock bottomBar);
}
