package app.core;

/**
 * The span styles ({@link ShortcutConfig}) of a link: as it is, focused, hovered and pressed; each
 * may be null.
 */
public final class LinkStyles {
    public final ShortcutConfig style;
    public final ShortcutConfig focusedStyle;
    public final ShortcutConfig hoveredStyle;
    public final ShortcutConfig pressedStyle;

    public LinkStyles(ShortcutConfig style, ShortcutConfig focusedStyle, ShortcutConfig hoveredStyle,
            ShortcutConfig pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }
}
