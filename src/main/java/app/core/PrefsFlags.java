package app.core;

/** Whether a prompt has been shown, its choice applied, and its follow-up is pending. */
public final class PrefsFlags {
    public boolean shown;
    public boolean applied;
    public boolean pending;
}
