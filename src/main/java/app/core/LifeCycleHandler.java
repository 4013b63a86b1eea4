package app.core;

import androidx.activity.result.ActivityResultCallback;

/** Takes the result of an activity launched for one (AndroidX's ActivityResultCallback). */
public interface LifeCycleHandler extends ActivityResultCallback<Object> {
    void installListener(Object result);

    @Override
    default void onActivityResult(Object result) {
        installListener(result);
    }
}
