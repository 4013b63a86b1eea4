package app.core;

/** A calendar the user can show events of: its account's name, its own name, its colour (0: none) and id. */
public final class CalendarEntry {
    public final String name;
    public final String subtitle;
    public final int color;
    public final Object id;

    public CalendarEntry(String name, String subtitle, int color, Object id) {
        this.name = name;
        this.subtitle = subtitle;
        this.color = color;
        this.id = id;
    }
}
