package app.core;

/** How a popup opens: it scales from {@link #fromScale} to full size in {@link #durationMs}. */
public final class PopupAnimation {
    public final float fromScale;
    public final long durationMs;

    public PopupAnimation(float fromScale, long durationMs) {
        this.fromScale = fromScale;
        this.durationMs = durationMs;
    }
}
