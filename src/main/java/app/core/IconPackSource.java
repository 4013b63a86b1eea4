package app.core;

/**
 * Where the icon pack in use comes from; {@link IconPackRepository} is the one the launcher uses.
 */
public interface IconPackSource {
}
