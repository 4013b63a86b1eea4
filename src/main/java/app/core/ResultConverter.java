package app.core;

import com.google.android.gms.common.internal.PendingResultUtil;

/**
 * Turns a Play services API result into the value a Task completes with.
 */
public interface ResultConverter extends PendingResultUtil.ResultConverter {
}
