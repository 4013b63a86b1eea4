package app.core;

import kotlin.Unit;

/**
 * Runs when a calendar dialog closes (kind 2: the agenda tip): a calendar read it started is
 * dropped, so nothing is drawn into the closed dialog.
 */
public final class CalendarDialogCallback implements CoroutineFunction {
    public final EventQueryFactory queryFactory;
    public final Object continuation;
    public final int kind;

    public CalendarDialogCallback(EventQueryFactory queryFactory, Object continuation, int kind) {
        this.queryFactory = queryFactory;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        queryFactory.cancelPending();
        return Unit.INSTANCE;
    }
}
