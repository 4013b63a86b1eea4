package app.core;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import dralalio.launcher.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;

/**
 * Fills in the coordinates dialog's content (kind 2): the latitude and longitude fields show the
 * coordinates set now (formatted); when the user is done, both are read with the parser and, when
 * they are valid (latitude -90..90, longitude -180..180), kept in the holder (a double pair) and
 * handed to the callback.
 */
public final class InputLambda implements CoroutineFunction {
    public final DecimalFormat format;
    public final LocationSource source;
    public final LocationCallback callback;
    public final NumberFormat parser;
    public final DataHolder holder;
    public final int kind;

    public InputLambda(DecimalFormat format, LocationSource source, LocationCallback callback, NumberFormat parser,
            DataHolder holder, int kind) {
        this.format = format;
        this.source = source;
        this.callback = callback;
        this.parser = parser;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object dialog, Object content) {
        View view = (View) content;
        EditText latitudeField = view.findViewById(R.id.first_input);
        EditText longitudeField = view.findViewById(R.id.second_input);
        Double latitude = source.latitude();
        Double longitude = source.longitude();
        if (latitude != null && longitude != null) {
            latitudeField.setText(format.format(latitude));
            longitudeField.setText(format.format(longitude));
        }
        longitudeField.setOnEditorActionListener((field, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            Double lat = parse(latitudeField, 90);
            Double lon = parse(longitudeField, 180);
            if (lat != null && lon != null) {
                holder.value = new double[]{lat, lon};
                callback.onCoordinatesEntered(lat, lon);
            }
            return true;
        });
        return UnitValue.INSTANCE;
    }

    /** The field's number when it is all a number within -limit..limit; else null, and the field says so. */
    private Double parse(EditText field, double limit) {
        String text = field.getText().toString().trim();
        ParsePosition position = new ParsePosition(0);
        Number number = parser.parse(text, position);
        if (number == null || position.getIndex() != text.length() || Math.abs(number.doubleValue()) > limit) {
            field.setError(field.getContext().getText(R.string.enter_coordinates_invalid));
            return null;
        }
        return number.doubleValue();
    }
}
