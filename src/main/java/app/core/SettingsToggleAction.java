package app.core;

/**
 * The action of a switch in the global settings dialog (DispatchLambda 1): called with the
 * switch's new state, it stores it in the setting the switch stands for. Kind 0 hides the
 * scrollbar, 1 the favourites' labels, 2 tints the wallpaper.
 */
public final class SettingsToggleAction implements ActionFunction {
    public final WallpaperHolder settings;
    public final int kind;

    public SettingsToggleAction(WallpaperHolder settings, int kind) {
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        BooleanPreference pref;
        switch (kind) {
            case 0:
                pref = settings.hideScrollbar;
                break;
            case 1:
                pref = settings.scrollbarPref;
                break;
            case 2:
                pref = settings.tintPref;
                break;
            default:
                throw StringUtils.unexpected(kind);
        }
        pref.setValue((Boolean) checked);
        return UnitValue.INSTANCE;
    }
}
