package app.core;

/** A palette style picked for the launcher's colours: the default one or one by index. */
public interface ThemeChoice {
}
