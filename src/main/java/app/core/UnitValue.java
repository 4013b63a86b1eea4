package app.core;

import kotlin.Unit;

/**
 * The unit value that coroutine frames and lambdas return: Kotlin's own {@link Unit}, so a frame
 * written in Java hands Kotlin callers the very object a Kotlin suspend function would.
 */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
