package app.core;

import com.google.common.util.concurrent.AsyncFunction;

/**
 * A step of a future chain that turns its input into a new future (Guava's AsyncFunction).
 */
public interface AsyncTransform extends AsyncFunction {
}
