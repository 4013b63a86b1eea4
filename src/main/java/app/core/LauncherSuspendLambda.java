package app.core;

import kotlin.coroutines.Continuation;

/**
 * Suspend lambdas of sheets and list rows, picked by kind. Kind 14 hands the colour picked in a
 * colour grid ({@link ColorChangeListener}'s selected swatch) to the grid's {@link ColorSource}.
 */
public final class LauncherSuspendLambda extends SuspendLambdaBase implements CoroutineFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public int label;

    public LauncherSuspendLambda(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LauncherSuspendLambda(first, second, third, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LauncherSuspendLambda) create((Continuation) continuation, scope)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (kind != 14) {
            throw new IllegalStateException("No suspend lambda " + kind);
        }
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                ColorSource source = (ColorSource) second;
                ColorChangeListener state = (ColorChangeListener) third;
                label = 1;
                Object picked = source.invoke(state.colors.get(state.kind), this);
                if (picked == CoroutineState.COROUTINE_SUSPENDED) {
                    return picked;
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return UnitValue.INSTANCE;
    }
}
