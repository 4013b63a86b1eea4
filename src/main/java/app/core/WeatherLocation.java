package app.core;

import android.location.Address;

/** A place the weather is shown for: where it is, the address found for it (null when none was) and its name. */
public final class WeatherLocation {
    public final double latitude;
    public final double longitude;
    public final Address address;
    public final String name;

    public WeatherLocation(double latitude, double longitude, Address address, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.name = name;
    }

    /** The name the place is shown under: its name, or its coordinates when it has none. */
    public String displayName() {
        return name != null ? name : latitude + ", " + longitude;
    }
}
