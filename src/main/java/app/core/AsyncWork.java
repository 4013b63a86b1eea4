package app.core;

import com.google.common.util.concurrent.AsyncCallable;

/**
 * Work that answers with a future (Guava's AsyncCallable).
 */
public interface AsyncWork extends AsyncCallable {
}
