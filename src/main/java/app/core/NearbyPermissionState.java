package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The media card's use of nearby devices (the connected Bluetooth devices music plays on): the
 * devices found so far and the stored flag of the option.
 */
public class NearbyPermissionState {
    public final Loader loader = new Loader();
    public final BooleanPreference showDevices;

    public NearbyPermissionState(BooleanPreference showDevices) {
        this.showDevices = showDevices;
    }

    /** The nearby devices found so far. */
    public static final class Loader {
        public final List<Object> devices = new ArrayList<>();
    }
}
