package app.core;

/**
 * What the launcher's notification listener knows of the notifications shown now: how many are
 * active, and that count as the summary the settings show.
 */
public final class NotificationInfo {
    public final int activeCount;
    public final String summary;

    public NotificationInfo(int activeCount, String summary) {
        this.activeCount = activeCount;
        this.summary = summary;
    }

    public String summary() {
        return summary;
    }
}
