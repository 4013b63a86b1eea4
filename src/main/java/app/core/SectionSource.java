package app.core;

/**
 * The wallpaper collection's sections as the hint cards colour them: the first section's
 * gradient and the one of every other section (null until set).
 */
public class SectionSource {
    public Gradient primaryGradient;
    public Gradient secondaryGradient;
}
