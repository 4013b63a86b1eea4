package app.core;

/**
 * Home's floating buttons: the done button they show ({@link #state}, a {@link DoneButton} or
 * null), the badge drawn on the small button, and for the setting that turns the launcher's own
 * FAB icon off, the Pro settings and reference its dialog reads.
 */
public final class FabState {
    public final ValueState state;
    public FabBadge badge;
    public final SettingsHost disableText;
    public final Reference reference;

    public FabState(ValueState state, SettingsHost disableText, Reference reference) {
        this.state = state;
        this.disableText = disableText;
        this.reference = reference;
    }
}
