/*
 * Range slider state kept across recreation: the slider fills the public fields, and writeToParcel
 * writes the base state first, then min, max, the values list, step and focus, an order any reader
 * must match.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

import java.util.ArrayList;

/** The saved state of a range slider: its bounds, chosen values, step and whether it had focus. */
public final class RangeSavedState extends AbsSavedState {
    public static final Parcelable.Creator<RangeSavedState> CREATOR = new TypedParcelCreator(6);

    public float minValue;
    public float maxValue;
    public ArrayList values;
    public float step;
    public boolean focused;

    public RangeSavedState(Parcelable superState) {
        super(superState);
    }

    public RangeSavedState(Parcel source) {
        super(source, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeFloat(minValue);
        dest.writeFloat(maxValue);
        dest.writeList(values);
        dest.writeFloat(step);
        // Focus goes out as a one-element boolean array, so it must be read back as an array.
        dest.writeBooleanArray(new boolean[]{focused});
    }
}
