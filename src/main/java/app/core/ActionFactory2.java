package app.core;

/**
 * Entries of the Features screen that open a screen of their own: 0 hidden apps, 1 the calendar
 * agenda. Neither screen is part of this build, so the clicks are not handled.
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
        return false;
    }
}
