package app.core;

import android.view.View;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Plays a step of the arcade game's animation on home: the home content fades with the round's
 * progress (0 to 1: half to fully opaque) and scales to scale. step (1 to 5) sets the length,
 * 100 ms a step.
 */
public final class AnimateJob extends SuspendLambdaBase implements CoroutineFunction {
    public final HomeLauncherController controller;
    public final int step;
    public final float progress;
    public final float scale;

    public AnimateJob(HomeLauncherController controller, int step, float progress, float scale, Continuation continuation) {
        super(2, continuation);
        this.controller = controller;
        this.step = step;
        this.progress = progress;
        this.scale = scale;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((AnimateJob) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new AnimateJob(controller, step, progress, scale, completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        View view = controller.activity.contentRoot;
        if (view != null) {
            float alpha = 0.5f + Math.max(0f, Math.min(1f, progress)) / 2f;
            view.animate().alpha(alpha).scaleX(scale).scaleY(scale).setDuration(100L * step).start();
        }
        return Unit.INSTANCE;
    }
}
