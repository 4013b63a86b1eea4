package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;

/**
 * Exceptions for failed Play services calls.
 */
public abstract class PreviewTag {
    /** The ApiException a failed status stands for (Play services' ApiExceptionUtil). */
    public static ApiException exceptionFromStatus(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }

    /** Logs a warning (media3 Log.w style). Added by helper ana. */
    public static void warn(String message) {
        android.util.Log.w("PreviewTag", message);
    }

    /** The coroutine scope of a lifecycle owner such as a modal screen (its lifecycleScope). */
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.LifecycleOwner owner) {
        return LifecycleScopes.scopeOf(owner);
    }
}
