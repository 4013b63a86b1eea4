/*
 * Runs when the fast scrollbar is double tapped, opening the search page through the navigator
 * held by the given DoubleTapDetector.
 */
package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Run when the fast scrollbar is double tapped: opens the search page.
 */
public final class DoubleTapAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final DoubleTapDetector detector;
    public final int label;

    public DoubleTapAction(DoubleTapDetector detector, Continuation<?> completion, int label) {
        this.detector = detector;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> continuation) {
        // The page opens in the call itself, and Unit is returned at once, so the coroutine
        // completes without suspending.
        detector.navigation.open(PageType.SEARCH);
        return Unit.INSTANCE;
    }
}
