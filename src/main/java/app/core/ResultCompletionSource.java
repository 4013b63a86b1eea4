package app.core;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Completes a Play services Task with a result or an exception (Play services'
 * TaskCompletionSource).
 */
public class ResultCompletionSource extends TaskCompletionSource {
}
