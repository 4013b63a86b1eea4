package app.core;

/**
 * What a switch row runs when toggled, built as {@code new ToggleHandler(kind, action)}. Kind 0
 * hands the new state to action.
 */
public final class ToggleHandler implements Action {
    public final int kind;
    public final Action action;

    public ToggleHandler(int kind, Action action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public Object invoke(Object checked) {
        if (kind != 0) {
            throw new IllegalStateException("No toggle handler " + kind);
        }
        return action.invoke(checked);
    }
}
