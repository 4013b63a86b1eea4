package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** The saved state of a checkable view: its parent's state and whether it is checked. */
public final class BooleanSavedState extends AbsSavedState {
    public static final Parcelable.Creator<BooleanSavedState> CREATOR = new TypedParcelCreator(2);

    public boolean value;

    public BooleanSavedState(Parcelable superState) {
        super(superState);
    }

    /** Reads the parent's state; the flag is read after it. */
    public BooleanSavedState(Parcel source) {
        super(source, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (value ? 1 : 0));
    }
}
