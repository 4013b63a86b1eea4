package app.core;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieTask;

import kotlin.Unit;

/**
 * Loads the animation of a spec and completes the result held by resultState with it; on failure
 * it asks retry whether to load again, else completes the result with the failure.
 */
public final class LoadCompositionTask implements CoroutineFunction {
    private final RetryLambda retry;
    private final Context context;
    private final CompositionSpec spec;
    private final MutableValue resultState;
    private int failCount;

    public LoadCompositionTask(RetryLambda retry, Context context, CompositionSpec spec, MutableValue resultState,
            kotlin.coroutines.Continuation completion) {
        this.retry = retry;
        this.context = context;
        this.spec = spec;
        this.resultState = resultState;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        load();
        return Unit.INSTANCE;
    }

    private void load() {
        CompositionResult result = (CompositionResult) resultState.getValue();
        if (result.isComplete()) {
            return;
        }
        LottieTask<LottieComposition> task = UiHelpers.lookupCached(context, spec, null).task;
        task.addListener(result::complete);
        task.addFailureListener(failure -> {
            failCount++;
            if (Boolean.TRUE.equals(retry.invoke(failCount, failure, null))) {
                load();
            } else {
                result.completeExceptionally(failure);
            }
        });
    }
}
