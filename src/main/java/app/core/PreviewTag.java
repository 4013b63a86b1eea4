package app.core;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.tasks.Task;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.tasks.TasksKt;

/**
 * Exceptions for failed Play services calls.
 */
public abstract class PreviewTag {
    /** The ApiException a failed status stands for (Play services' ApiExceptionUtil). */
    public static ApiException exceptionFromStatus(Status status) {
        return ApiExceptionUtil.fromStatus(status);
    }

    /** Logs a warning (media3 Log.w style). */
    public static void warn(String message) {
        android.util.Log.w("PreviewTag", message);
    }

    /** The coroutine scope of a lifecycle owner such as a modal screen (its lifecycleScope). */
    public static kotlinx.coroutines.CoroutineScope scopeOf(androidx.lifecycle.LifecycleOwner owner) {
        return LifecycleScopes.scopeOf(owner);
    }

    /** The activity's lifecycle scope (see {@link #scopeOf}). */
    public static kotlinx.coroutines.CoroutineScope tagOf(BaseLauncherActivity activity) {
        return LifecycleScopes.scopeOf(activity);
    }
    /**
     * Suspend function: waits for a Play services {@code task} while the dialog of {@code host}
     * shows it, and returns the task's result (a failed task throws its exception here). The
     * dialog cannot be closed while the task runs; it can again once the task is done. Its frame
     * is {@link SuspendContinuation2}, which keeps the host; a resumption passes null for both
     * arguments.
     */
    public static Object continueWith(Object task, Object host, Continuation continuation) {
        SuspendContinuation2 frame;
        if (continuation instanceof SuspendContinuation2
                && (((SuspendContinuation2) continuation).suspendLabel & Integer.MIN_VALUE) != 0) {
            frame = (SuspendContinuation2) continuation;
            frame.suspendLabel -= Integer.MIN_VALUE;
        } else {
            frame = new SuspendContinuation2(continuation);
        }
        Object value;
        switch (frame.suspendLabel) {
            case 0:
                ResultUtils.throwOnFailure(frame.result);
                frame.dialogHost = (DialogHost) host;
                frame.dialogHost.dismissible = false;
                frame.suspendLabel = 1;
                try {
                    value = TasksKt.await((Task) task, frame);
                } catch (Throwable failure) {
                    frame.dialogHost.dismissible = true;
                    throw failure;
                }
                if (value == CoroutineState.COROUTINE_SUSPENDED) {
                    return CoroutineState.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                value = frame.result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        frame.dialogHost.dismissible = true;
        ResultUtils.throwOnFailure(value);
        return value;
    }

    /** The coroutine scope of the purchase screen (its lifecycle's scope). */
    public static kotlinx.coroutines.CoroutineScope tagFor(androidx.lifecycle.LifecycleOwner owner) {
        return scopeOf(owner);
    }

    /** The coroutine scope of a screen's lifecycle, for a context that is that screen. */
    public static kotlinx.coroutines.CoroutineScope tagOf(android.content.Context context) {
        return scopeOf((androidx.lifecycle.LifecycleOwner) context);
    }
}
