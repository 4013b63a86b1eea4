package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The backup and restore screen as its dialogs act on it: its context, the launcher's state at the
 * account service ({@link #presenter}, a {@link dralalio.launcher.niagarald.FluentLauncher}), what
 * updates the launcher ({@link #holder}), the scope its work runs on and, as the screen its rows
 * act on ({@link BackupState}), where its actions run.
 */
public abstract class ActionHost extends BackupState {
    public final Context context;
    public final Object presenter;

    protected ActionHost(Context context, Object presenter, Object holder, CoroutineScope scope, ValueSource source) {
        super(holder, scope, source);
        this.context = context;
        this.presenter = presenter;
    }
}
