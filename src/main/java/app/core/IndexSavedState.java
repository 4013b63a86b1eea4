package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/** The saved state of a view showing one of several items: the index shown. */
public final class IndexSavedState extends AbsSavedState {
    public static final Parcelable.Creator<IndexSavedState> CREATOR = new TypedParcelCreator(19);

    public int index;

    public IndexSavedState(Parcelable superState) {
        super(superState);
    }

    public IndexSavedState(Parcel source) {
        super(source, null);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(index);
    }
}
