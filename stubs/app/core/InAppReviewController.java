package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play In-App Review's review manager (com.google.android.play:review keeps its
 * internals private): the handler the review flow's result receiver runs on.
 */
public final class InAppReviewController {
    public final Handler handler = new Handler(Looper.getMainLooper());
}
