package app.core;

import android.view.ViewGroup;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * A round of the arcade game (label 7), started by {@link HomeLauncherController}: shows the
 * game's logo, then its bar and board, counts the round's time down in tenths of a second, and
 * ends the round (LauncherTask 6, 5 and 4).
 */
public final class LauncherJob extends SuspendLambdaBase implements CoroutineFunction {
    /** How long the logo is shown before the round starts. */
    public static final long LOGO_MILLIS = 1500L;
    /** Length of a round in seconds. */
    public static final float ROUND_SECONDS = 20f;

    public final HomeLauncherController controller;
    public final int label;
    private int state;

    public LauncherJob(HomeLauncherController controller, Continuation continuation, int label) {
        super(2, continuation);
        this.controller = controller;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((LauncherJob) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LauncherJob(controller, completion, label);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (label != 7) {
            throw new IllegalStateException("No job body " + label);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        StatsTracker tracker = controller.tracker;
        if (state == 0) {
            new LauncherTask(6).invoke(controller);
            state = 1;
            if (DelayKt.delay(LOGO_MILLIS, this) == suspended) {
                return suspended;
            }
        }
        if (state == 1) {
            tracker.score = 0;
            tracker.denominator = ROUND_SECONDS;
            tracker.numerator = ROUND_SECONDS;
            new LauncherTask(5).invoke(controller);
            ViewGroup root = controller.activity.contentRoot;
            if (root != null && controller.menuController.getParent() == null) {
                root.addView(controller.menuController,
                        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            state = 2;
        }
        while (tracker.numerator > 0f) {
            if (state == 3) {
                // Resumed after a tick.
                tracker.numerator = Math.max(0f, tracker.numerator - 0.1f);
                controller.menuController.invalidate();
                state = 2;
                continue;
            }
            state = 3;
            if (DelayKt.delay(100L, this) == suspended) {
                return suspended;
            }
        }
        new LauncherTask(4).invoke(controller);
        return Unit.INSTANCE;
    }
}
