package app.core;

import com.google.common.base.Function;

/** Turns a future's value into the value of the future derived from it (Guava's Function). */
public interface FutureTransform extends Function {
}
