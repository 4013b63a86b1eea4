package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * The request for an app's own icon that the Anycons voting screen ({@code model}) hands to the
 * icon pack (CoroutineBody 5): a suspend function with no argument returning the app's Drawable.
 */
public final class IconRequestBlock extends SuspendLambdaBase implements Function1<Object, Object> {
    public final VotingViewModel model;
    public final Context context;
    public final AppEntry app;
    private int label;

    public IconRequestBlock(VotingViewModel model, Context context, AppEntry app, Continuation completion) {
        super(1, completion);
        this.model = model;
        this.context = context;
        this.app = app;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new IconRequestBlock(model, context, app, completion);
    }

    @Override
    public Object invoke(Object completion) {
        return ((IconRequestBlock) create((Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultUtils.throwOnFailure(result);
            label = 1;
            // Either the icon, or COROUTINE_SUSPENDED with the icon coming back through resume.
            return app.loadIcon(context, this);
        }
        ResultUtils.throwOnFailure(result);
        return result;
    }
}
