package app.core;

import kotlin.Lazy;

/**
 * A value computed on first use: Kotlin's {@link Lazy}. Made by {@link ActionRunner#lazy}.
 */
public interface LazyValue<T> extends Lazy<T> {
}
