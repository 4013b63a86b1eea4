package app.core;

import com.google.android.gms.tasks.Task;

/** Shows the in-app review flow once the review info task has completed. */
public interface ReviewTaskListener {
    void showRatePrompt(Task reviewInfoTask);
}
