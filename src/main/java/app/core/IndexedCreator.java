package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** Creator of SafeParcel results; the index says which record it reads. */
public final class IndexedCreator implements Parcelable.Creator {
    /** 9: {@link StatusListResult}. */
    public final int index;

    public IndexedCreator(int index) {
        this.index = index;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (this.index) {
            case 9:
                return readStatusListResult(parcel);
            default:
                throw new IllegalStateException("No record for creator index " + this.index);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (this.index) {
            case 9:
                return new StatusListResult[size];
            default:
                throw new IllegalStateException("No record for creator index " + this.index);
        }
    }

    /** Reads the list (id 1) and the status message (id 2) as StatusListResult writes them. */
    private static StatusListResult readStatusListResult(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList items = new ArrayList();
        String statusMessage = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    SafeParcelReader.readList(parcel, header, items, StatusListResult.class.getClassLoader());
                    break;
                case 2:
                    statusMessage = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new StatusListResult(statusMessage, items);
    }
}
