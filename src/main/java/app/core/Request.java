package app.core;

/**
 * When a playback event happened (Media3's AnalyticsListener.EventTime): the media at the time,
 * the window index and the media period, if any.
 */
public class Request {
    public final Mode mode;
    public final int type;
    public final Timestamp timestamp;

    public Request(Mode mode, int type, Timestamp timestamp) {
        this.mode = mode;
        this.type = type;
        this.timestamp = timestamp;
    }
}
