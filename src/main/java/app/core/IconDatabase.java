package app.core;

/**
 * The launcher's Room database as the icon assistant holds it: the icons it chose for items are
 * rows of its CustomIcon table.
 */
public abstract class IconDatabase extends WallpaperUri {
}
