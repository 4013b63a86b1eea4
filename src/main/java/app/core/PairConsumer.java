package app.core;

import java.util.function.BiConsumer;

/** Takes two values, for example a service client and the completer of the call's result. */
public interface PairConsumer extends BiConsumer<Object, Object> {
}
