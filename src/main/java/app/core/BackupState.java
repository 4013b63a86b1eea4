package app.core;

/** The backup screen as its rows act on it: the screen's actions run through {@link #source}. */
public final class BackupState {
    public final ValueSource source;

    public BackupState(ValueSource source) {
        this.source = source;
    }
}
