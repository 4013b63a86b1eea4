package app.core;

import kotlin.Unit;

/** The result of an action done for its effect: Kotlin's Unit. */
public final class VoidResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private VoidResult() {
    }
}
