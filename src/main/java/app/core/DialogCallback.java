package app.core;

import kotlin.Unit;

/**
 * Answers of the weather dialogs, chosen by kind. Kind 7 is the positive button of the "fixed
 * location" input dialog: the text typed is kept in {@code first} (a DataHolder) and handed to the
 * CityListener in {@code second}. Kind 6 is the temperature-unit sheet's selection callback:
 * {@code first} is the unit shown as selected when the sheet opened, and picking another unit tells
 * the CityListener.
 */
public final class DialogCallback implements ButtonClickListener, ActionFunction {
    public final int kind;
    public final Object first;
    public final Object second;

    public DialogCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /** A button press: {@code input} is what the dialog's text field holds. */
    @Override
    public Object invoke(Object dialog, Object layout, Object input) {
        if (kind == 7) {
            // The input dialog's confirm hands on its layout and text field; true lets it close.
            String city = input == null ? "" : ((android.widget.TextView) input).getText().toString().trim();
            ((DataHolder<Object>) first).value = city;
            ((CityListener) second).onCityEntered(city);
            return Boolean.TRUE;
        }
        return Unit.INSTANCE;
    }

    /** An option picked in a sheet: {@code selected} is its key. */
    @Override
    public Object invoke(Object selected) {
        if (kind == 6 && selected != first) {
            ((CityListener) second).onTemperatureUnitSelected((TemperatureUnit) selected);
        }
        return Unit.INSTANCE;
    }
}
