/*
 * Runs the privacy dialog's accept-all or refuse-all choice on the shared settings object when a
 * button is clicked. Each click builds a fresh task with the caller's continuation and runs its
 * body at once, so one listener can serve many clicks.
 */
package app.core;

import kotlin.coroutines.Continuation;

/**
 * Buttons of the privacy dialog, built as {@code new ConsentTask(settings, null, kind)}: kind 0
 * accepts everything, kind 1 refuses everything.
 */
public final class ConsentTask extends SuspendLambdaBase implements ButtonClickListener {
    public final PrivacySettings settings;
    public final int kind;

    public ConsentTask(PrivacySettings settings, Continuation completion, int kind) {
        super(3, completion);
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        // The dialog and view arguments are dropped; only the settings and the kind carry over to
        // the copy.
        return new ConsentTask(settings, (Continuation) completion, kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        switch (kind) {
            case 0:
                settings.acceptAll();
                return UnitValue.INSTANCE;
            case 1:
                settings.refuseAll();
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("No consent task " + kind);
        }
    }
}
