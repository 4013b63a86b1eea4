package app.core;

import android.media.session.MediaController;

/**
 * What a media card is made from: the controller of the playing media session, the row's view
 * type and the notification the session posted.
 */
public final class CardState {
    public final MediaController mediaController;
    public final int viewType;
    public final NotificationEntry entry;

    public CardState(MediaController mediaController, int viewType, NotificationEntry entry) {
        this.mediaController = mediaController;
        this.viewType = viewType;
        this.entry = entry;
    }
}
