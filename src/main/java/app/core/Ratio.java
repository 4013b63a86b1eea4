package app.core;

/** Where in the room left over a column's elements go (Compose's vertical alignment), in percent from the top. */
public final class Ratio {
    public final int percent;

    public Ratio(int percent) {
        this.percent = percent;
    }
}
