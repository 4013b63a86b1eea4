package app.core;

/**
 * Companion of {@link MediaPlayerCard} (its statics live on the class itself).
 */
public final class CompanionObject {
}
