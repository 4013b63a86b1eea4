package app.core;

import com.google.common.util.concurrent.AsyncCallable;

/** Produces a future result when called (Guava's AsyncCallable). */
public interface ResultCallable extends AsyncCallable<Object> {
}
