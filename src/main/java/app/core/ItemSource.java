package app.core;

/**
 * A source of the items a launcher screen lists (favourites, apps).
 */
public interface ItemSource {
}
