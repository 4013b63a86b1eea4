package app.core;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Play In-App Review's review manager (com.google.android.play:review keeps its
 * internals private): the handler the review flow's result receiver runs on. With no Play Store
 * here, a review flow request answers as Play does when it shows nothing: review info that skips
 * the flow.
 */
public final class InAppReviewController {
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** The review info for a review flow: here always one that skips the flow. */
    public Task<ReviewData> requestReviewFlow() {
        return Tasks.forResult(new ReviewDataImpl(null, true));
    }
}
