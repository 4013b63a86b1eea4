package app.core;

/**
 * The companion object of the Sticker icon style ({@link StickerStyle#Companion}), which the
 * compiled style carries; nothing reads it.
 */
public final class StickerStyleCompanion {
}
