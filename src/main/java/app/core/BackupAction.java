package app.core;

/**
 * The Advanced settings' backup and restore entry (kind 2). The backup and restore screen it opens is not part of this build, so the click is not
 * handled.
 */
public final class BackupAction implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;

    public BackupAction(int kind, AdvancedSettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return false;
    }
}
