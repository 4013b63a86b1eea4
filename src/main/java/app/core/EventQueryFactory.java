package app.core;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reads the user's calendar events (CalendarContract instances) for the calendar features.
 * Without the calendar permission nothing is read. A read that a dialog started can be dropped
 * with {@link #cancelPending}: its results are then not delivered.
 */
public final class EventQueryFactory {
    public final Context context;
    /** Where event colours come from (the calendar colour settings). */
    public final Object colorSource;
    private final AtomicInteger generation = new AtomicInteger();

    public EventQueryFactory(Context context, Object colorSource) {
        this.context = context;
        this.colorSource = colorSource;
    }

    /** One event occurrence. */
    public static final class Event {
        public final String title;
        public final long begin;
        public final long end;
        public final boolean allDay;

        public Event(String title, long begin, long end, boolean allDay) {
            this.title = title;
            this.begin = begin;
            this.end = end;
            this.allDay = allDay;
        }
    }

    /** Shows only the events of these calendars (by id) from now on. */
    public void setCalendarFilter(java.util.Collection<?> calendarIds) {
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (Object id : calendarIds) {
            ids.add(String.valueOf(id));
        }
        context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putStringSet("dralalio.launcher.key.CALENDAR_FILTER", ids).apply();
    }

    /** The ids of the calendars whose events are shown; empty: every calendar's. */
    public java.util.Set<String> calendarFilter() {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .getStringSet("dralalio.launcher.key.CALENDAR_FILTER", java.util.Collections.emptySet());
    }

    public boolean canRead() {
        return context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The occurrences between {@code from} and {@code to} (epoch ms) of the calendars in the filter,
     * soonest first, at most {@code limit}.
     */
    public List<Event> query(long from, long to, int limit) {
        ArrayList<Event> events = new ArrayList<>();
        if (!canRead()) {
            return events;
        }
        Uri.Builder uri = CalendarContract.Instances.CONTENT_URI.buildUpon();
        ContentUris.appendId(uri, from);
        ContentUris.appendId(uri, to);
        String[] columns = {CalendarContract.Instances.TITLE, CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END, CalendarContract.Instances.ALL_DAY};
        String[] calendars = calendarFilter().toArray(new String[0]);
        String selection = calendars.length == 0 ? null
                : CalendarContract.Instances.CALENDAR_ID + " IN (" + String.join(",", java.util.Collections.nCopies(calendars.length, "?")) + ")";
        try (Cursor cursor = context.getContentResolver().query(uri.build(), columns, selection, calendars.length == 0 ? null : calendars,
                CalendarContract.Instances.BEGIN + " ASC")) {
            while (cursor != null && cursor.moveToNext() && events.size() < limit) {
                events.add(new Event(cursor.getString(0), cursor.getLong(1), cursor.getLong(2), cursor.getInt(3) != 0));
            }
        }
        return events;
    }

    /** A ticket for a read about to start; it stays current until {@link #cancelPending}. */
    public int startPending() {
        return generation.get();
    }

    public boolean isCurrent(int ticket) {
        return generation.get() == ticket;
    }

    /** Drops the reads started so far: their results are no longer wanted. */
    public void cancelPending() {
        generation.incrementAndGet();
    }
}
