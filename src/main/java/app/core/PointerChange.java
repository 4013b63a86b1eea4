/*
 * An immutable record of one pointer's state in an input event, stored next to its state at the
 * previous event so that a consumer can tell what changed.
 */
package app.core;

import java.util.List;

/** One pointer's change since the previous event: its current and previous time, position and state. */
public final class PointerChange {
    public final long id;
    public final long uptime;
    public final long position;
    public final boolean down;
    public final float pressure;
    /**
     * The previous fields hold the same pointer's values from the prior event. Comparing down with
     * previousDown tells a press (false to true) from a release (true to false).
     */
    public final long previousUptime;
    public final long previousPosition;
    public final boolean previousDown;
    public final int pointerType;
    public final boolean issuesEnterExit;
    /**
     * A raw list with no element type, stored as given.
     */
    public final List historical;
    public final long scrollDelta;
    public final long originalPosition;
    public final int classification;

    /**
     * Stores every argument as given, with no checks or copying, so the historical list is kept by
     * reference.
     */
    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition,
                         boolean previousDown, int pointerType, boolean issuesEnterExit, List historical, long scrollDelta,
                         long originalPosition, int classification) {
        this.id = id;
        this.uptime = uptime;
        this.position = position;
        this.down = down;
        this.pressure = pressure;
        this.previousUptime = previousUptime;
        this.previousPosition = previousPosition;
        this.previousDown = previousDown;
        this.pointerType = pointerType;
        this.issuesEnterExit = issuesEnterExit;
        this.historical = historical;
        this.scrollDelta = scrollDelta;
        this.originalPosition = originalPosition;
        this.classification = classification;
    }
}
