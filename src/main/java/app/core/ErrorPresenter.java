package app.core;

import android.os.Handler;
import android.os.Looper;

/** Shows errors on its handler's (main) thread: each one is handed to onError. */
public final class ErrorPresenter {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ResultSink onError;
    /** The error being shown now; null when none is. */
    public volatile RequestError error;

    public ErrorPresenter(ResultSink onError) {
        this.onError = onError;
    }
}
