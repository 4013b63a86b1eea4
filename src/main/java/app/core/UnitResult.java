package app.core;

import kotlin.Unit;

/**
 * The result of a block that gives nothing back (Kotlin's Unit).
 */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
