package app.core;

import com.google.android.gms.common.api.Result;

/**
 * A Play services call result that carries a Status.
 */
public interface StatusResult extends Result {
}
