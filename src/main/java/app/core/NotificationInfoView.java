package app.core;

/** The info a notification row shows above its texts: the channel's label. */
public final class NotificationInfoView {
    public final CharSequence channel;

    public NotificationInfoView(CharSequence channel) {
        this.channel = channel;
    }
}
