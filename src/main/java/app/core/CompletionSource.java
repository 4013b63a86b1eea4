package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the task of a remote call with its result or error. */
public class CompletionSource extends TaskCompletionSource<Object> {
}
