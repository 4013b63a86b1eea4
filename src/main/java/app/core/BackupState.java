package app.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * The backup screen as its rows act on it: the screen's actions run through {@link #source}
 * (its dialogs' side is {@link ActionHost}).
 */
public abstract class BackupState extends ViewHolderSource {
    public final ValueSource source;

    protected BackupState(Object holder, CoroutineScope scope, ValueSource source) {
        super(holder, scope);
        this.source = source;
    }
}
