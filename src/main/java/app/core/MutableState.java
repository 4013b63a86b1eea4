package app.core;

/** A value screens observe and change (the theme editor's theme). */
public interface MutableState {
    Object getValue();
}
