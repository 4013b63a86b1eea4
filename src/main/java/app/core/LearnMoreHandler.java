/*
 * Dialog click handler run as a suspend lambda: invoke makes a fresh instance that holds the
 * completion and the clicked view, then runs invokeSuspend at once. That step opens the shortcuts
 * help search through ConsentSource, using the view's context or, failing that, the active
 * activity.
 */
package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;

/**
 * Learn-more buttons of dialogs, built as {@code new LearnMoreHandler(3, kind, null)} (arity 3:
 * dialog, view, continuation). Kind 1 opens the help about shortcuts that are not available.
 */
public final class LearnMoreHandler extends SuspendLambdaBase implements ButtonClickListener {
    public static final String SHORTCUTS_ARTICLE = "https://help.product.example/search?query=shortcut";

    public final int kind;
    private Object view;

    public LearnMoreHandler(int arity, int kind, Continuation completion) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object completion) {
        LearnMoreHandler handler = new LearnMoreHandler(3, kind, (Continuation) completion);
        handler.view = view;
        return handler.invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // Kind 1 is the only article; any other kind throws when the button is clicked.
        if (kind != 1) {
            throw new IllegalStateException("No help article " + kind);
        }
        // When the clicked object is not a View, null included, the context comes from the active
        // activity instead.
        Context context = view instanceof android.view.View
                ? ((android.view.View) view).getContext()
                : ActivityTracker.instance.findActiveActivity();
        // With no view and no active activity, nothing opens and the click is dropped.
        if (context != null) {
            ConsentSource.openUrl(context, SHORTCUTS_ARTICLE);
        }
        return UnitValue.INSTANCE;
    }
}
