/*
 * Carries a staggered grid's saved state in a Parcel. writeToParcel writes the two anchor
 * positions, then each array as its size followed by the array, then the three flags, then the
 * full-span list, so whatever reads it back must take the values in this same order.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The saved state of a staggered grid: its anchor, the span offsets and span lookup, its layout
 * direction flags and its full-span items.
 */
public final class GridSavedState implements Parcelable {
    public static final Parcelable.Creator<GridSavedState> CREATOR = new TypedParcelCreator(25);

    public int anchorPosition;
    public int visibleAnchorPosition;
    public int spanOffsetsSize;
    public int[] spanOffsets;
    public int spanLookupSize;
    public int[] spanLookup;
    public boolean reverseLayout;
    public boolean anchorLayoutFromEnd;
    public boolean lastLayoutRtl;
    public List fullSpanItems;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(visibleAnchorPosition);
        dest.writeInt(spanOffsetsSize);
        // The array is written only when its size is positive, so a size of 0 or less is followed
        // directly by the next value.
        if (spanOffsetsSize > 0) {
            dest.writeIntArray(spanOffsets);
        }
        dest.writeInt(spanLookupSize);
        if (spanLookupSize > 0) {
            dest.writeIntArray(spanLookup);
        }
        // The flags go in as ints, 1 for true and 0 for false.
        dest.writeInt(reverseLayout ? 1 : 0);
        dest.writeInt(anchorLayoutFromEnd ? 1 : 0);
        dest.writeInt(lastLayoutRtl ? 1 : 0);
        dest.writeList(fullSpanItems);
    }
}
