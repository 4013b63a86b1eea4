package app.core;

/**
 * The at-a-glance battery line's option: the Pro status that gates it (the disable button reads
 * it), the Pro feature it belongs to, and the stored flag.
 */
public class BatteryState {
    public final SettingsHost title;
    public final Reference reference;
    public final BooleanPreference showBattery;

    public BatteryState(SettingsHost title, Reference reference, BooleanPreference showBattery) {
        this.title = title;
        this.reference = reference;
        this.showBattery = showBattery;
    }
}
