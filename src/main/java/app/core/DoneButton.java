package app.core;

/**
 * The floating done button the home screen asks for: kind 1 shows the small button, other kinds
 * hide it; with an optional badge count and a content description. A page's button (e.g. the
 * drawer's search button) also names its icon and whether it is enabled.
 */
public final class DoneButton {
    public final int kind;
    public final Number badge;
    public final CharSequence description;
    /** The icon's drawable resource, 0 for the button's own. */
    public final int icon;
    public final boolean enabled;

    public DoneButton(int kind, Number badge, CharSequence description) {
        this(0, kind, description, true, badge);
    }

    /** A page's button without a badge. */
    public DoneButton(int icon, int kind, CharSequence description, boolean enabled) {
        this(icon, kind, description, enabled, null);
    }

    private DoneButton(int icon, int kind, CharSequence description, boolean enabled, Number badge) {
        this.icon = icon;
        this.kind = kind;
        this.description = description;
        this.enabled = enabled;
        this.badge = badge;
    }
}
