package app.core;

/**
 * Told when calendar events were switched on (permission granted).
 */
public interface CalendarListener {
    void onCalendarEnabled();
}
