/*
 * Holds two ParcelableValue objects as a fixed pair that can be written to a Parcel. Equality and
 * hashing both use first and second. writeToParcel stores each value's payload as fields 1 and 2
 * inside a header block.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ValuePair extends AbstractParcelableData {
    public static final Parcelable.Creator<ValuePair> CREATOR = new ParcelableCreator(24);
    public final ParcelableValue first;
    public final ParcelableValue second;

    public ValuePair(ParcelableValue parcelableValue, ParcelableValue parcelableValue2) {
        this.first = parcelableValue;
        this.second = parcelableValue2;
    }

    @Override
    public final boolean equals(Object other) {
        // A null argument also fails this instanceof check and returns false.
        if (!(other instanceof ValuePair)) {
            return false;
        }
        ValuePair other2 = (ValuePair) other;
        // Both values are compared with ObjectsUtil.areEqual, and hashCode uses the same two fields,
        // so equal pairs hash alike.
        return ObjectsUtil.areEqual(this.first, other2.first) && ObjectsUtil.areEqual(this.second, other2.second);
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode accepts null fields; for example, a pair with both values null hashes to
        // 31 * (31 * 1 + 0) + 0 = 961.
        return Arrays.hashCode(new Object[]{this.first, this.second});
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The header position from beginHeader must be passed to endHeader to close the block. A
        // null value passes null as its payload.
        int beginHeader = EventListCache.beginHeader(out, 20293);
        ParcelableValue parcelableValue2 = this.first;
        EventListCache.writeParcelable(out, 1, parcelableValue2 == null ? null : parcelableValue2.getPayload());
        ParcelableValue parcelableValue = this.second;
        EventListCache.writeParcelable(out, 2, parcelableValue != null ? parcelableValue.getPayload() : null);
        EventListCache.endHeader(out, beginHeader);
    }

}
