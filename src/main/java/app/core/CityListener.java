package app.core;

/**
 * Hears the weather settings that the weather dialogs change: the fixed location typed in and the
 * temperature unit picked.
 */
public interface CityListener {
    /** The user typed {@code city} (a city or an address) as the fixed weather location. */
    void onCityEntered(String city);

    /** The user picked {@code unit} for temperatures. */
    void onTemperatureUnitSelected(TemperatureUnit unit);
}
