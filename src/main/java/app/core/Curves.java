package app.core;

/**
 * The easing curves an {@link AnimationTarget} block picks by number (see
 * {@link OverlayAnimation#interpolator}); the blocks read its {@link #Companion} before setting one.
 */
public final class Curves {
    public static final Curves Companion = new Curves();

    private Curves() {
    }
}
