package app.core;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A launcher of an activity for its result (AndroidX's ActivityResultLauncher) whose launches go
 * to {@link #execute}, with the activity options wrapped as a kind-1 {@link TaggedDelegate}.
 */
public abstract class ResultLauncher extends ActivityResultLauncher<Object> {
    /** The contract launches are made with; null when the launcher does not keep one. */
    public ActivityResultContract<Object, ?> contract;

    /** Launches for the input; options are the activity options (kind 1), or null. */
    public abstract void execute(Object input, TaggedDelegate options);

    @Override
    public void launch(Object input, ActivityOptionsCompat options) {
        execute(input, options == null ? null : new TaggedDelegate(1, options));
    }

    @Override
    public void unregister() {
        throw new UnsupportedOperationException("This launcher cannot be unregistered");
    }

    @Override
    public ActivityResultContract<Object, ?> getContract() {
        return contract;
    }
}
