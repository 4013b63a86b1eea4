package app.core;

import java.util.List;

/**
 * One pointer of a touch event as the platform reported it: its id, time, position on screen and
 * in the view (packed offsets), whether it is down, its pressure, type, whether it sends
 * enter/exit events, its historical points, scroll delta, original position and classification.
 */
public final class PointerData {
    public final long id;
    public final long uptime;
    public final long positionOnScreen;
    public final long position;
    public final boolean down;
    public final float pressure;
    public final int pointerType;
    public final boolean issuesEnterExit;
    public final List historical;
    public final long scrollDelta;
    public final long originalPosition;
    public final int classification;

    public PointerData(long id, long uptime, long positionOnScreen, long position, boolean down, float pressure, int pointerType,
                       boolean issuesEnterExit, List historical, long scrollDelta, long originalPosition, int classification) {
        this.id = id;
        this.uptime = uptime;
        this.positionOnScreen = positionOnScreen;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.pointerType = pointerType;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.classification = classification;
    }
}
