package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** The saved scroll position of a list: the anchor item, its offset and whether it counts from the end. */
public final class AnchorSavedState implements Parcelable {
    public static final Parcelable.Creator<AnchorSavedState> CREATOR = new TypedParcelCreator(16);

    public int anchorPosition;
    public int anchorOffset;
    public boolean anchorFromEnd;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
        dest.writeInt(anchorFromEnd ? 1 : 0);
    }
}
