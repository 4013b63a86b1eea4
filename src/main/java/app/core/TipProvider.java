package app.core;

/**
 * Makes the home-screen tips for the events it subscribed to on a {@link TipEventBus}.
 */
public interface TipProvider {
    /** Whether the tip for event should be shown now. */
    boolean shouldShowTip(VersionEvent event);

    /** The tip for event, built with the tip context's factory. */
    Tip createTip(VersionEvent event, TipContext tipContext);
}
