package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Handles a touch event: true when it consumed it.
 */
public interface TouchHandler extends Function1<Object, Object> {
}
