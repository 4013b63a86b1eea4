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
}
