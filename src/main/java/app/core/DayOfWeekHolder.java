package app.core;

/**
 * Holds a day of the week (ISO number 1..7), or null while it is not set; read and written
 * through {@link DayOfWeekProperty}.
 */
public class DayOfWeekHolder {
    private Integer dayOfWeek;

    public Integer getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(Integer dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }
}
