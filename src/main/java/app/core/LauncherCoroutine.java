package app.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Suspend lambdas of the launcher's dialogs, by kind. Kind 6 loads the icon of a shortcut's
 * "not available" dialog: the shortcut's own icon, for the dialog's context.
 */
public final class LauncherCoroutine extends SuspendLambdaBase implements CoroutineFunction {
    public final Object first;
    public final Object second;
    public final int kind;
    private Object argument;
    private int label;

    public LauncherCoroutine(Object first, Object second, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        LauncherCoroutine coroutine = new LauncherCoroutine(first, second, completion, kind);
        coroutine.argument = value;
        return coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((LauncherCoroutine) create((Continuation) completion, value)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 6) {
            throw new IllegalStateException("No launcher coroutine " + kind);
        }
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                label = 1;
                Object icon = ((LauncherItem) first).loadIcon((android.content.Context) argument, this);
                if (icon == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return icon;
                }
                return icon;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                return result;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
