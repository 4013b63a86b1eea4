package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A full-span item of a staggered grid: its position, the direction of the gap it leaves, whether
 * a gap follows it, and the gap per span (null when none was recorded).
 */
public final class SpanItem implements Parcelable {
    public static final Parcelable.Creator<SpanItem> CREATOR = new TypedParcelCreator(24);

    public int position;
    public int gapDirection;
    public boolean hasGapAfter;
    public int[] gapPerSpan;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeInt(gapDirection);
        dest.writeInt(hasGapAfter ? 1 : 0);
        if (gapPerSpan != null && gapPerSpan.length > 0) {
            dest.writeInt(gapPerSpan.length);
            dest.writeIntArray(gapPerSpan);
        } else {
            dest.writeInt(0);
        }
    }
}
