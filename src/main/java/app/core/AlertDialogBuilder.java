package app.core;

import android.content.Context;

import dralalio.launcher.R;

/**
 * A {@link DialogBuilder} with the setters some dialog lambdas call it by: the default cancel
 * button, a content loader shown with a progress indicator while it runs, and the analytics tag.
 */
public class AlertDialogBuilder extends DialogBuilder {
    /** Loads the dialog's content (a suspend function of the dialog), run while the progress shows. */
    public CoroutineFunction contentLoader;

    public AlertDialogBuilder(DialogHost holder, Context hostContext, AnimationFactory2 animFactory) {
        super(holder, hostContext, animFactory);
    }

    /** A "Cancel" button that only closes the dialog. */
    public static void setDefaultNegativeButton(DialogBuilder dialog) {
        dialog.setCancelButton(null);
    }

    /** Names the dialog for analytics ({@link #setHostTag}). */
    public static void setAnalyticsTag(DialogBuilder dialog, String tag) {
        setHostTag(dialog, tag);
    }

    public void setContentLoader(CoroutineFunction loader) {
        this.contentLoader = loader;
    }

    /**
     * Shows the loading content (a progress indicator) while the content loader runs as the
     * dialog's work; the dialog closes when it is done.
     */
    public void showProgress() {
        setContentView(R.layout.dialog_content_loading_location, null);
        suppressClose();
        launch(contentLoader);
    }
}
