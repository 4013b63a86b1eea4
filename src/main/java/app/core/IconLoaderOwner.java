package app.core;

/** Something that shows icons while they load (with {@link PendingIconDrawable}). */
public final class IconLoaderOwner {
}
