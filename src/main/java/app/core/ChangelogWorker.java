package app.core;

/**
 * The Advanced settings' changelog entry (kind 4). The changelog it opens is not part of this build, so the click is not
 * handled.
 */
public final class ChangelogWorker implements PrefClickListener {
    public final int kind;
    public final AdvancedSettingsScreen screen;

    public ChangelogWorker(int kind, AdvancedSettingsScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        return false;
    }
}
