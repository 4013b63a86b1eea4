/*
 * Loads an icon in a suspend lambda that takes no input of its own: every invocation makes a copy
 * bound to the caller's continuation and runs it. Kind 12 casts the source to a widget icon source
 * and asks it for an icon at the display's density.
 */
package app.core;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;

/**
 * Suspend (no-argument) icon loaders that need a Context; kind 12 loads a widget provider's icon at
 * the context's density.
 */
public final class ContextIconTask extends SuspendLambdaBase implements Action {
    public final Object source;
    public final Context context;
    public final int kind;

    public ContextIconTask(Object source, Context context, Continuation completion, int kind) {
        super(1, completion);
        this.source = source;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ContextIconTask(source, context, completion, kind);
    }

    @Override
    public Object invoke(Object completion) {
        return ((ContextIconTask) create((Continuation) completion, (Object) null)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 12: {
                WidgetIconSource widget = (WidgetIconSource) source;
                // Without provider info there is no icon, so the task returns null instead of
                // throwing.
                if (widget.providerInfo == null) {
                    return null;
                }
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                // The density comes from the context's display metrics, so on a 440 dpi screen the
                // icon is loaded for density 440.
                return widget.providerInfo.loadIcon(context, metrics.densityDpi);
            }
            default:
                throw new IllegalArgumentException("No icon task " + kind);
        }
    }
}
