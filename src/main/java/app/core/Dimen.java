package app.core;

/** How a column spaces its elements (Compose's Arrangement.spacedBy): dp between them, placed at {@link #ratio}. */
public final class Dimen {
    public final float spaceDp;
    public final Ratio ratio;

    public Dimen(float spaceDp, Ratio ratio) {
        this.spaceDp = spaceDp;
        this.ratio = ratio;
    }
}
