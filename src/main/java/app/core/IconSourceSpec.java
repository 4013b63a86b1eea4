package app.core;

/** Which icons a theme asks for. */
public abstract class IconSourceSpec {
}
