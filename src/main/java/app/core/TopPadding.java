package app.core;

/** The space above the favourites, as a share of its default (1 = the default). */
public final class TopPadding {
    public final float percentage;

    public TopPadding(float percentage) {
        this.percentage = percentage;
    }
}
