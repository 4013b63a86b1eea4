/*
 * A suspend lambda that recomputes a Settings value. While the apply function runs, the value is
 * PendingValue. On success the apply result becomes the value, and on a RuntimeException the
 * earlier value is put back and the error rethrown. label and previous are fields, so they survive
 * a suspension between the first run and the resume.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Works a {@link Settings} value out again, by kind: 6 marks it pending, runs its apply function
 * on the value it had and keeps the result (restoring the old value if that fails).
 */
public final class ApplyValue extends SuspendLambdaBase implements CoroutineFunction {
    public final Settings settings;
    public final int kind;
    private int label;
    private Object previous;

    public ApplyValue(Settings settings, Continuation continuation, int kind) {
        super(2, continuation);
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call goes through create, so it runs on a fresh instance whose label starts at 0.
        return ((ApplyValue) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new ApplyValue(settings, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // Only kind 6 has a body; any other kind throws before settings is touched.
        if (kind != 6) {
            throw new IllegalStateException("No apply body " + kind);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            if (label == 0) {
                ResultUtils.throwOnFailure(result);
                // The old value is saved before PendingValue replaces it, so readers see the
                // pending state during apply and a failure can restore the value.
                previous = settings.value;
                settings.value = PendingValue.INSTANCE;
                // label is set before apply is called, so a resume after a suspension enters the
                // label 1 branch.
                label = 1;
                result = settings.apply.invoke(previous, this);
                if (result == suspended) {
                    return suspended;
                }
            } else if (label == 1) {
                // Resumed with apply's outcome: a failed result throws here, and the catch
                // restores previous.
                ResultUtils.throwOnFailure(result);
            } else {
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (RuntimeException e) {
            settings.value = previous;
            throw e;
        }
        // Reached with apply's result, whether it was returned at once or delivered on resume.
        settings.value = result;
        return Unit.INSTANCE;
    }
}
