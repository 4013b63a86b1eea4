package app.core;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import kotlin.Unit;

/**
 * What a tap on a sheet's preview image does; kind 10 (the set-as-default sheet's preview of the
 * system prompt) goes on with the owner's step, as its main button does, in the screen's scope.
 */
public final class PreviewImageAction implements Action {
    public final int kind;
    public final CoroutineOwner owner;

    public PreviewImageAction(int kind, CoroutineOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object view) {
        if (kind != 10) {
            throw new IllegalStateException("No preview action " + kind);
        }
        LifecycleOwner screen = ViewTreeLifecycleOwner.get((View) view);
        if (screen != null) {
            CoroutineLauncher.launch(LifecycleScopes.scopeOf(screen), null, 0,
                    (scope, continuation) -> owner.proceed(true, (kotlin.coroutines.Continuation) continuation), 3);
        }
        return Unit.INSTANCE;
    }
}
