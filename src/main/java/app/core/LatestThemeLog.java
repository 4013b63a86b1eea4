package app.core;

/**
 * The latest row of the theme log (TaskDispatcher2 15): when the theme was applied (epoch
 * milliseconds), its id and the row's entity id.
 */
public final class LatestThemeLog {
    public final long appliedOn;
    public final String themeId;
    public final int entityId;

    public LatestThemeLog(long appliedOn, String themeId, int entityId) {
        this.appliedOn = appliedOn;
        this.themeId = themeId;
        this.entityId = entityId;
    }
}
