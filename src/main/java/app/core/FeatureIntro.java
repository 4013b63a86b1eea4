package app.core;

/**
 * The introduction of a feature in a dialog: its title and message, the animation shown with them
 * (looping or played once, started at once or not) and what runs when the animation plays.
 */
public final class FeatureIntro {
    public final int titleRes;
    public final int messageRes;
    public final int animationRes;
    public final boolean looping;
    public final boolean autoPlay;
    public final Action onPlay;

    public FeatureIntro(int titleRes, int messageRes, int animationRes, boolean looping, boolean autoPlay, Action onPlay) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.animationRes = animationRes;
        this.looping = looping;
        this.autoPlay = autoPlay;
        this.onPlay = onPlay;
    }
}
