package app.core;

import androidx.activity.result.ActivityResultCallback;

/**
 * Receives the result of the billing proxy activity's purchase flow. It is an activity-result
 * callback, so it can be registered with registerForActivityResult.
 */
public interface BillingResultListener extends ActivityResultCallback<Object> {
    /** result is the androidx ActivityResult of the flow. */
    void onBillingResult(Object result);

    @Override
    default void onActivityResult(Object result) {
        onBillingResult(result);
    }
}
