package app.core;

import androidx.window.core.Logger;

/**
 * Where failed checks are logged (Jetpack WindowManager's Logger).
 */
public interface LogSink extends Logger {
}
