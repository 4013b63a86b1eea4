package app.core;

import kotlin.Unit;

/**
 * The unit value callbacks return, as some callers name it: Kotlin's {@link Unit}, the same
 * object as {@link UnitValue#INSTANCE}.
 */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
