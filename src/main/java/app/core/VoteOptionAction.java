package app.core;

import kotlin.coroutines.Continuation;

/**
 * Icon of an option in the icon vote: mode 0 loads the app's default icon, mode 1 its Anycons
 * icon, so the user sees both before choosing. A suspend function of the dialog's context
 * returning the Drawable.
 */
public final class VoteOptionAction extends SuspendLambdaBase implements CoroutineFunction {
    public final IconVoteHost host;
    public final AppListItem item;
    public final int mode;
    private int label;

    public VoteOptionAction(IconVoteHost host, AppListItem item, Continuation completion, int mode) {
        super(2, completion);
        this.host = host;
        this.item = item;
        this.mode = mode;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new VoteOptionAction(host, item, completion, mode);
    }

    @Override
    public Object invoke(Object context, Object completion) {
        return ((VoteOptionAction) create((Continuation) completion, context)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultUtils.throwOnFailure(result);
            label = 1;
            // Either the icon, or COROUTINE_SUSPENDED with the icon coming back through resume.
            return host.loadIcon(item, mode == 1, this);
        }
        ResultUtils.throwOnFailure(result);
        return result;
    }
}
