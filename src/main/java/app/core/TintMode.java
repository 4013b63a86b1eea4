package app.core;

/**
 * How {@link DrawableTinter#tint} colours a drawable; {@link #Companion} is the default (the
 * colour for content over the wallpaper).
 */
public final class TintMode {
    public static final TintMode Companion = new TintMode();

    private TintMode() {
    }
}
