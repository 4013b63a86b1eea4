package app.core;

/** What makes {@link IconPackIcon}s ({@link IconPackIcon#Companion}). */
public final class IconPackIconCompanion {
}
