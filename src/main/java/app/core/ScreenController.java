package app.core;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * The controller of a screen. For the weather settings screen it shows the dialogs through
 * {@link #valueSource} and hears what they pick (CityListener): {@link #stateSource} holds the
 * temperature unit shown as selected, {@link #city} the fixed location typed in (empty: the
 * device's location). For the onboarding navigation, {@link #execute} makes a screen's content the
 * one shown, with its arguments, for whoever draws the navigation ({@link #content}). A screen
 * with a task dispatcher runs its tasks on {@link #dispatcher} and publishes the actions its
 * entries ask for ({@link #actions}), which the screen acts on.
 */
public class ScreenController implements CityListener {
    public final ValueSourceImpl valueSource;
    public final StateSourceImpl<TemperatureUnit> stateSource;
    public final DataHolder<Object> city = new DataHolder<>();
    /** The content shown now, and the screen and arguments it is shown for. */
    public Object content;
    public ScreenFrame host;
    public Object args;
    public final TaskDispatcher dispatcher;
    public final MutableSharedFlow<Integer> actions = SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

    public ScreenController(ValueSourceImpl valueSource, TemperatureUnit unit) {
        this.valueSource = valueSource;
        this.stateSource = new StateSourceImpl<>(unit);
        this.dispatcher = null;
    }

    /** A controller of the onboarding navigation (no dialogs, no temperature unit). */
    public ScreenController() {
        this.valueSource = null;
        this.stateSource = null;
        this.dispatcher = null;
    }

    /** A controller that runs its screen's tasks on dispatcher. */
    public ScreenController(TaskDispatcher dispatcher) {
        this.valueSource = null;
        this.stateSource = null;
        this.dispatcher = dispatcher;
    }

    /** Publishes the action with that code to the screen. */
    public void dispatchAction(int code) {
        actions.tryEmit(code);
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
