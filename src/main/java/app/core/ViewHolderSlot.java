package app.core;

/**
 * A view slot that plays a video: holds the {@link Timer} of its player while it is set up.
 */
public class ViewHolderSlot {
    public Timer controller;

    /** Frees the player of this slot; the slot is empty afterwards. */
    public void release() {
        Timer timer = controller;
        controller = null;
        if (timer != null) {
            timer.release();
        }
    }
}
