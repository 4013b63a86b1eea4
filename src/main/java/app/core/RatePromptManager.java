package app.core;

import android.content.SharedPreferences;

/**
 * Asks for a Play rating (RouterCallbacks.showRatePrompt): the review controller is resolved
 * lazily; when the prompt was last shown is kept in the preferences.
 */
public final class RatePromptManager {
    public final LazyValue reviewController;
    public final SharedPreferences preferences;

    public RatePromptManager(LazyValue reviewController, SharedPreferences preferences) {
        this.reviewController = reviewController;
        this.preferences = preferences;
    }

    /** Asks the review controller for the review flow, which is then shown over the launcher screen in front. */
    public void showRatePrompt() {
        ((InAppReviewController) reviewController.getValue()).requestReviewFlow()
                .addOnCompleteListener(task -> new RouterCallbacks(15, this).showRatePrompt(task));
    }
}
