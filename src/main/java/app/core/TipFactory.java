package app.core;

import android.content.Context;

/**
 * Builds home-screen tips, with their texts read from the resources of its context.
 */
public final class TipFactory {
    public final Context context;

    public TipFactory(Context context) {
        this.context = context;
    }

    /**
     * A tip with the message and button texts of messageRes and buttonRes and the icon iconRes.
     * title and buttonAction may be null; defaults is the mask of the arguments the caller left at
     * their defaults.
     */
    public static Tip create(TipFactory factory, TipContext tipContext, int messageRes, CharSequence title, int buttonRes, int iconRes, Runnable buttonAction, Runnable onDismiss, int defaults) {
        Context context = factory.context;
        return new Tip(context.getText(messageRes), title, context.getText(buttonRes), iconRes, buttonAction, onDismiss);
    }
}
