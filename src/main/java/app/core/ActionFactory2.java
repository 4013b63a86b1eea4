package app.core;

/**
 * Entries of the Features screen that open a screen of their own: 0 hidden apps (not part of this
 * build, so the click is not handled), 1 the calendar agenda tip ({@link CalendarEntries}).
 */
public final class ActionFactory2 implements PrefClickListener {
    public final FeaturesScreen screen;
    public final int kind;

    public ActionFactory2(FeaturesScreen screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public boolean onPreferenceClick(ClickablePref pref, Object value) {
        if (kind == 1) {
            CalendarEntries.showAgenda(screen.context);
            return true;
        }
        return false;
    }
}
