package app.core;

/**
 * A screen with a seek slider over a background video (ContinuationTask 1 sizes the slider to the
 * video's length).
 */
public final class SliderOwner {
    public final ViewHolderSlot backgroundView;

    public SliderOwner(ViewHolderSlot backgroundView) {
        this.backgroundView = backgroundView;
    }
}
