package app.core;

/** Work that can be stopped (the media card's artwork load). */
public interface Cancelable {
}
