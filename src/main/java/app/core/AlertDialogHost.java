package app.core;

import android.content.Context;

/**
 * The alert dialog the launcher shows: a {@link DialogBuilder} that dialog lambdas fill in (title,
 * message, content view, buttons, the work it stands for) and {@link DialogPresenter} then shows.
 */
public final class AlertDialogHost extends DialogBuilder {

    public AlertDialogHost(DialogHost holder, Context hostContext, AnimationFactory2 animFactory) {
        super(holder, hostContext, animFactory);
    }

    /** Names the dialog (e.g. "permission_denied"); {@link #setHostTag}. */
    public static void setName(DialogBuilder w, String name) {
        setHostTag(w, name);
    }

    /** A cancel button that only closes the dialog. */
    public static void setDefaultNegative(DialogBuilder w) {
        w.setCancelButton(null);
    }

    /** {@link #setOnDismissWithResult} as callers with left-out defaults call it. */
    public static void setOnDismissWithResult$default(DialogBuilder w, int resultCode, int flags) {
        setOnDismissWithResult(w, resultCode, flags);
    }

    /**
     * The context of the dialog a button handler is called with: a {@link DelayProvider}'s, or
     * the shown dialog's own.
     */
    public static Context contextOf(Object dialog) {
        if (dialog instanceof DelayProvider) {
            return ((DelayProvider) dialog).context;
        }
        return ((android.app.Dialog) dialog).getContext();
    }
}
