package app.core;

/**
 * The controller of a screen. For the weather settings screen it shows the dialogs through
 * {@link #valueSource} and hears what they pick (CityListener): {@link #stateSource} holds the
 * temperature unit shown as selected, {@link #city} the fixed location typed in (empty: the
 * device's location). For the onboarding navigation, {@link #execute} makes a screen's content the
 * one shown, with its arguments, for whoever draws the navigation ({@link #content}).
 */
public class ScreenController implements CityListener {
    public final ValueSourceImpl valueSource;
    public final StateSourceImpl<TemperatureUnit> stateSource;
    public final DataHolder<Object> city = new DataHolder<>();
    /** The content shown now, and the screen and arguments it is shown for. */
    public Object content;
    public ScreenFrame host;
    public Object args;

    public ScreenController(ValueSourceImpl valueSource, TemperatureUnit unit) {
        this.valueSource = valueSource;
        this.stateSource = new StateSourceImpl<>(unit);
    }

    /** A controller of the onboarding navigation (no dialogs, no temperature unit). */
    public ScreenController() {
        this.valueSource = null;
        this.stateSource = null;
    }

    @Override
    public void onCityEntered(String city) {
        this.city.value = city;
    }

    @Override
    public void onTemperatureUnitSelected(TemperatureUnit unit) {
        stateSource.setValue(unit);
    }

    public Object execute(ScreenFrame host, Object content, Object args) {
        this.host = host;
        this.content = content;
        this.args = args;
        return UnitValue.INSTANCE;
    }
}
