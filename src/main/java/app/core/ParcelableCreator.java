/*
 * Turns parcels back into one of two SafeParcel records, picked by the id given when the creator
 * is built: 11 reads ComplianceOptions and 24 reads ValuePair. createFromParcel and newArray both
 * switch on that id, so any other id throws IllegalStateException from either one. Each reader
 * validates the object header to learn where the fields end. It then reads field headers until the
 * parcel position reaches that end, acts on each field id, and finally checks that it stopped
 * exactly at the end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/** Creator of the SafeParcel records; the id says which record it reads. */
public final class ParcelableCreator implements Parcelable.Creator {
    /** 11: {@link ComplianceOptions}, 24: {@link ValuePair}. */
    public final int id;

    public ParcelableCreator(int id) {
        this.id = id;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Example: a creator built with 24 returns a ValuePair here, while one built with 7 throws
        // before it reads any bytes.
        switch (this.id) {
            case 11:
                return readComplianceOptions(parcel);
            case 24:
                return readValuePair(parcel);
            default:
                throw new IllegalStateException("No record for creator id " + this.id);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.id) {
            case 11:
                return new ComplianceOptions[size];
            case 24:
                return new ValuePair[size];
            default:
                throw new IllegalStateException("No record for creator id " + this.id);
        }
    }

    /** Reads fields 1 to 4 as ComplianceOptions writes them; unknown fields are skipped. */
    private static ComplianceOptions readComplianceOptions(Parcel parcel) {
        // validateObjectHeader reads past the object header and returns the absolute parcel
        // position where this object's fields end.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these zero or false defaults, so a parcel that holds
        // only fields 1 and 4 still gives a record.
        int callerProductId = 0;
        int dataOwnerProductId = 0;
        int processingReason = 0;
        boolean isUserData = false;
        // Each branch below reads or skips exactly one field, which moves the position forward, so
        // the loop always ends at end.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    callerProductId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    dataOwnerProductId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    processingReason = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    isUserData = SafeParcelReader.readBoolean(parcel, header);
                    break;
                // Unknown field ids are skipped using the size in their header, so parcels with
                // extra fields still parse.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws when the reads have overrun end, which happens when a field size is malformed.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ComplianceOptions(callerProductId, dataOwnerProductId, processingReason, isUserData);
    }

    /** Reads the two payloads ValuePair writes under ids 1 and 2; an empty field stays null. */
    private static ValuePair readValuePair(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ParcelableValue first = null;
        ParcelableValue second = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    // createParcelable gives null for a zero-sized field, and that field is kept
                    // as a null value instead of being wrapped.
                    android.os.Bundle payload = SafeParcelReader.createParcelable(parcel, header, android.os.Bundle.CREATOR);
                    first = payload == null ? null : new ParcelableValue(payload);
                    break;
                }
                case 2: {
                    android.os.Bundle payload = SafeParcelReader.createParcelable(parcel, header, android.os.Bundle.CREATOR);
                    second = payload == null ? null : new ParcelableValue(payload);
                    break;
                }
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ValuePair(first, second);
    }
}
