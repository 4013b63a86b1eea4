package app.core;

/**
 * The floating button's "use the launcher icon" option: the Pro status that gates it (the
 * disable button reads it), the Pro feature it belongs to, and the stored flag.
 */
public class FabState {
    public final SettingsHost disableText;
    public final Reference reference;
    public final BooleanPreference useLauncherIcon;

    public FabState(SettingsHost disableText, Reference reference, BooleanPreference useLauncherIcon) {
        this.disableText = disableText;
        this.reference = reference;
        this.useLauncherIcon = useLauncherIcon;
    }
}
