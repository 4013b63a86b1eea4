package app.core;

/** The item binder of the home screen's list, with the state its rows share ({@code holder}). */
public class PrivateSpaceSettings extends ItemBinder {
    public final SettingsHolder holder;

    public PrivateSpaceSettings(SettingsHolder holder) {
        this.holder = holder;
    }
}
