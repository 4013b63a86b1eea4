package app.core;

/**
 * Gives the launcher's fonts (see {@link dralalio.launcher.text.FontManager}).
 */
public interface FontProvider {
}
