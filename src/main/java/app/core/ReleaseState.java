package app.core;

/**
 * Why a tile is released: {@link #RECYCLED} when its holder is reused, {@link #DETACHED} when
 * the home screen goes away.
 */
public enum ReleaseState {
    RECYCLED,
    DETACHED
}
