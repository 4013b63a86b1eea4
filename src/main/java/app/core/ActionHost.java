package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/**
 * The backup and restore screen as its dialogs act on it: its context, the launcher's state at the
 * account service ({@link #presenter}, a {@link dralalio.launcher.niagarald.FluentLauncher}), what
 * updates the launcher ({@link #holder}) and the scope its work runs on.
 */
public abstract class ActionHost extends ViewHolderSource {
    public final Context context;
    public final Object presenter;

    protected ActionHost(Context context, Object presenter, Object holder, CoroutineScope scope) {
        super(holder, scope);
        this.context = context;
        this.presenter = presenter;
    }
}
