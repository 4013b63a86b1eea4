package app.core;

/** How a theme preview card is drawn: its background, the colour over it, and what hears taps on it. */
public final class PreviewStyle {
    public BackgroundSpec background;
    public BackgroundSpec foreground;
    public PreviewClickListener clickListener;
}
