package app.core;

import android.content.Context;

/** Opens help articles (the same as {@link AnimatorAwaiter#openUrl}). */
public final class AnimationAwait {
    private AnimationAwait() {
    }

    public static void openUrl(Context context, String url) {
        AnimatorAwaiter.openUrl(context, url);
    }
}
