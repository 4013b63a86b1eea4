package app.core;

import java.util.List;

/**
 * What closing the calendar filter does (kind 1): without OK, the calendars shown before are
 * kept.
 */
public final class CaptureLambda5 implements Action {
    public final DecodeResult confirmed;
    public final EventQueryFactory events;
    public final List previous;
    public final int kind;

    public CaptureLambda5(DecodeResult confirmed, EventQueryFactory events, List previous, int kind) {
        this.confirmed = confirmed;
        this.events = events;
        this.previous = previous;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        if (!confirmed.value) {
            events.setCalendarFilter(previous);
        }
        return UnitValue.INSTANCE;
    }
}
