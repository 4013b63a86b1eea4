/*
 * Immutable, parcelable value of three product or reason ints plus a user-data flag. Equality and
 * hashing cover all four fields. Serialization writes a header, then the four fields as numbered
 * entries, then closes the header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ComplianceOptions extends ParcelableBase {
    /**
     * Parcels are rebuilt through this shared creator; the argument 11 is passed to
     * ParcelableCreator unexplained.
     */
    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ParcelableCreator(11);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final boolean isUserData;
    public final int processingReason;

    public ComplianceOptions(int i, int i2, int i3, boolean z) {
        this.callerProductId = i;
        this.dataOwnerProductId = i2;
        this.processingReason = i3;
        this.isUserData = z;
    }

    public final boolean equals(Object obj) {
        // The instanceof test also returns false for null, so no separate null check is needed.
        if (!(obj instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions complianceOptions = (ComplianceOptions) obj;
        // Two options are equal only when all four fields match; this must stay in step with
        // hashCode.
        return this.callerProductId == complianceOptions.callerProductId && this.dataOwnerProductId == complianceOptions.dataOwnerProductId && this.processingReason == complianceOptions.processingReason && this.isUserData == complianceOptions.isUserData;
    }

    public final int hashCode() {
        // Hashes the same four fields that equals compares, with the flag boxed as a Boolean.
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.callerProductId), Integer.valueOf(this.dataOwnerProductId), Integer.valueOf(this.processingReason), Boolean.valueOf(this.isUserData)});
    }

    public final String toString() {
        int i = this.callerProductId;
        int i2 = this.dataOwnerProductId;
        int i3 = this.processingReason;
        boolean z = this.isUserData;
        StringBuilder sb = new StringBuilder();
        sb.append("ComplianceOptions{callerProductId=");
        sb.append(i);
        sb.append(", dataOwnerProductId=");
        sb.append(i2);
        sb.append(", processingReason=");
        sb.append(i3);
        sb.append(", isUserData=");
        sb.append(z);
        sb.append("}");
        return sb.toString();
    }

    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here is handed to endHeader after the last field, so the two calls
        // must stay paired around all writes.
        int i2 = ParcelHeaderWriter.beginHeader(parcel, 20293);
        // Each field is written as a tag carrying its number, 1 to 4, and the value 4, followed by
        // its int; changing the numbers or order changes the parcel layout readers expect.
        ParcelHeaderWriter.writeHeaderTag(parcel, 1, 4);
        parcel.writeInt(this.callerProductId);
        ParcelHeaderWriter.writeHeaderTag(parcel, 2, 4);
        parcel.writeInt(this.dataOwnerProductId);
        ParcelHeaderWriter.writeHeaderTag(parcel, 3, 4);
        parcel.writeInt(this.processingReason);
        ParcelHeaderWriter.writeHeaderTag(parcel, 4, 4);
        // The flag is stored as an int: 1 for true, 0 for false.
        parcel.writeInt(this.isUserData ? 1 : 0);
        ParcelHeaderWriter.endHeader(parcel, i2);
    }
}
