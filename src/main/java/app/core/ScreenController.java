package app.core;

/**
 * Controller of the weather settings screen: shows its dialogs through {@link #valueSource} and
 * hears what they pick (CityListener). {@link #stateSource} holds the temperature unit shown as
 * selected, {@link #city} the fixed location typed in (empty: the device's location).
 */
public class ScreenController implements CityListener {
    public final ValueSourceImpl valueSource;
    public final StateSourceImpl<TemperatureUnit> stateSource;
    public final DataHolder<Object> city = new DataHolder<>();

    public ScreenController(ValueSourceImpl valueSource, TemperatureUnit unit) {
        this.valueSource = valueSource;
        this.stateSource = new StateSourceImpl<>(unit);
    }

    @Override
    public void onCityEntered(String city) {
        this.city.value = city;
    }

    @Override
    public void onTemperatureUnitSelected(TemperatureUnit unit) {
        stateSource.setValue(unit);
    }
}
