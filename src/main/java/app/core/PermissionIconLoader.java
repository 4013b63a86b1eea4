package app.core;

import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

/**
 * Gives the icon a permission dialog shows, built as {@code new PermissionIconLoader(icon,
 * explainer, null, kind)}; kind 15 gives the icon of the shortcut the permission is for.
 */
public final class PermissionIconLoader extends SuspendLambdaBase implements CoroutineFunction {
    public final Drawable icon;
    public final PermissionExplainer explainer;
    public final int kind;

    public PermissionIconLoader(Drawable icon, PermissionExplainer explainer, Continuation completion, int kind) {
        super(2, completion);
        this.icon = icon;
        this.explainer = explainer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new PermissionIconLoader(icon, explainer, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        return load();
    }

    /** The icon. */
    public Drawable load() {
        if (kind != 15) {
            throw new IllegalStateException("No permission icon loader " + kind);
        }
        return icon;
    }
}
