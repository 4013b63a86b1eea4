package app.core;

/** The screener column's alignment: its elements centred. */
public final class TimerHolder {
    public static final TimerSource timer = new TimerSource(0f);

    private TimerHolder() {
    }
}
