package app.core;

/**
 * The floating done button the home screen asks for: kind 1 shows the small button, other kinds
 * hide it; with an optional badge count and a content description.
 */
public final class DoneButton {
    public final int kind;
    public final Number badge;
    public final CharSequence description;

    public DoneButton(int kind, Number badge, CharSequence description) {
        this.kind = kind;
        this.badge = badge;
        this.description = description;
    }
}
