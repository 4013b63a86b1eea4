package app.core;

/** How a screen of a navigation graph comes in: sliding in from the side, or fading in. */
public enum ScreenTransition {
    SLIDE,
    FADE
}
