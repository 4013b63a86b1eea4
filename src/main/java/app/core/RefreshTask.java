package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Launched when a round of the arcade game ends (label 10): lays the home screen out again, as it
 * was before the game covered it.
 */
public final class RefreshTask extends SuspendLambdaBase implements CoroutineFunction {
    public final HomeLauncherController controller;
    /** The callback whose packages label 26 refreshes, once they are available. */
    public final ShortcutCallback callback;
    public final int label;

    public RefreshTask(HomeLauncherController controller, Continuation continuation, int label) {
        super(2, continuation);
        this.controller = controller;
        this.callback = null;
        this.label = label;
    }

    public RefreshTask(ShortcutCallback callback, Continuation continuation, int label) {
        super(2, continuation);
        this.controller = null;
        this.callback = callback;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((RefreshTask) create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return callback != null ? new RefreshTask(callback, completion, label) : new RefreshTask(controller, completion, label);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (label == 26) {
            // Every package of every profile is queued for an update.
            PackageKeySet keys = new PackageKeySet();
            for (Object item : callback.getAllShortcuts().activities) {
                android.content.pm.LauncherActivityInfo info = (android.content.pm.LauncherActivityInfo) item;
                keys.add(new PackageKey(info.getComponentName().getPackageName(),
                        ((ProfileHost) callback.profileSource).getUserSerial(info.getUser())));
            }
            callback.dispatch(1, keys);
            return Unit.INSTANCE;
        }
        if (label != 10) {
            throw new IllegalStateException("No refresh body " + label);
        }
        controller.activity.refresh();
        return Unit.INSTANCE;
    }
}
