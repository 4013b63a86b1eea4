package app.core;

import com.google.common.util.concurrent.AsyncFunction;

/** Turns a value or failure into a future to continue with (Guava's AsyncFunction). */
public interface AsyncFutureTransform extends AsyncFunction {
}
