package app.core;

/**
 * The progress bar of a dialog: {@code style} 3 is an indeterminate bar (the work's length is not
 * known), any other style a bar filled to {@code progress} percent; {@code label} is the text under
 * it, or null.
 */
public final class ProgressStyle {
    public final int style;
    public final int progress;
    public final CharSequence label;

    public ProgressStyle(int style, int progress, CharSequence label) {
        this.style = style;
        this.progress = progress;
        this.label = label;
    }

    public boolean isIndeterminate() {
        return style == 3;
    }
}
