package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Firebase Remote Config's task mappers (firebase-config is not served). kind 4:
 * fetch() drops the fetch response, completing with no result once the fetch succeeded.
 */
public final class ResultMapper implements SuccessContinuation<Object, Void> {
    /** The mapper of that kind (only 4 is used). */
    public ResultMapper(int kind) {
    }

    @Override
    public Task<Void> then(Object fetchResponse) {
        return Tasks.forResult(null);
    }
}
