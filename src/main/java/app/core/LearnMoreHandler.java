package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * The learn-more button of a dialog: opens the help article that kind picks. Kind 3 is the one
 * about shortcuts that are not available (any page number).
 */
public final class LearnMoreHandler extends SuspendLambdaBase implements ButtonClickListener {
    public static final String SHORTCUTS_ARTICLE = "https://help.product.example/search?query=shortcut";

    public final int kind;
    public final int page;
    private Object view;

    public LearnMoreHandler(int kind, int page, Continuation completion) {
        super(3, completion);
        this.kind = kind;
        this.page = page;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        LearnMoreHandler handler = new LearnMoreHandler(kind, page, (Continuation) completion);
        handler.view = view;
        return handler.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        if (kind != 3) {
            throw new IllegalStateException("No help article " + kind);
        }
        Context context = view instanceof android.view.View
                ? ((android.view.View) view).getContext()
                : ActivityTracker.instance.findActiveActivity();
        if (context != null) {
            ConsentSource.openUrl(context, SHORTCUTS_ARTICLE);
        }
        return UnitValue.INSTANCE;
    }
}
