package app.core;

/**
 * The onboarding window's state: the phase listener of the screen currently shown, if any (the
 * value explainer hands its end to it).
 */
public class WindowState {
    public volatile Listener listener;
}
