package app.core;

/**
 * A settings row of a sheet: its title, summary and icon (a drawable resource, 0 for none),
 * whether its switch is on (null: no switch) and what tapping it does (null: it opens its link).
 */
public final class DividerState {
    public final CharSequence title;
    public final CharSequence summary;
    public final int icon;
    public final Boolean checked;
    public final Action action;

    public DividerState(CharSequence title, CharSequence summary, int icon, Boolean checked, Action action) {
        this.title = title;
        this.summary = summary;
        this.icon = icon;
        this.checked = checked;
        this.action = action;
    }
}
