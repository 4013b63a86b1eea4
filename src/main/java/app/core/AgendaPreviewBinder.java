package app.core;

import android.text.format.DateUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Content of the agenda tip dialog (kind 0): the next events of the coming week, one line each
 * ("time  title"), read off the main thread and shown when ready; a line says so when there is
 * none. Closing the dialog drops a read still running ({@link CalendarDialogCallback}).
 */
public final class AgendaPreviewBinder implements CoroutineFunction {
    public static final int MAX_EVENTS = 5;

    public final EventQueryFactory queryFactory;
    public final int kind;

    public AgendaPreviewBinder(EventQueryFactory queryFactory, int kind) {
        this.queryFactory = queryFactory;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object contentView) {
        ViewGroup list = (ViewGroup) contentView;
        int ticket = queryFactory.startPending();
        long now = System.currentTimeMillis();
        new Thread(() -> {
            List<EventQueryFactory.Event> events = queryFactory.query(now, now + TimeUnit.DAYS.toMillis(7), MAX_EVENTS);
            list.post(() -> {
                if (queryFactory.isCurrent(ticket)) {
                    show(list, events);
                }
            });
        }, "AgendaPreview").start();
        return Unit.INSTANCE;
    }

    private static void show(ViewGroup list, List<EventQueryFactory.Event> events) {
        list.removeAllViews();
        if (events.isEmpty()) {
            TextView none = new TextView(list.getContext());
            none.setText(dralalio.launcher.R.string.calendar_no_upcoming_events);
            list.addView(none);
            return;
        }
        for (EventQueryFactory.Event event : events) {
            TextView line = new TextView(list.getContext());
            int flags = DateUtils.FORMAT_SHOW_WEEKDAY | DateUtils.FORMAT_ABBREV_WEEKDAY
                | (event.allDay ? 0 : DateUtils.FORMAT_SHOW_TIME);
            CharSequence when = DateUtils.formatDateTime(list.getContext(), event.begin, flags);
            line.setText(when + "  " + (event.title == null ? "" : event.title));
            list.addView(line);
        }
    }
}
