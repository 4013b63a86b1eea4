package app.core;

/** How swipes on a screen are laid out: {@link #mode} 2 starts them from the start edge. */
public final class SwipeMode {
    public final int mode;

    public SwipeMode(int mode) {
        this.mode = mode;
    }
}
