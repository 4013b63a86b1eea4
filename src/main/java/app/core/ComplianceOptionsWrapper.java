package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Compliance options sent with a Play services request, and whether they apply; parcelled after
 * a marker int as a safe-parcelable object (field 1 the options, field 2 the flag). A parcel
 * without the marker reads as {@link #DEFAULT}.
 */
public final class ComplianceOptionsWrapper implements Parcelable {
    public static final Parcelable.Creator<ComplianceOptionsWrapper> CREATOR = TypedParcelCreator.DEFAULT_CREATOR;
    public static final ComplianceOptionsWrapper DEFAULT = new ComplianceOptionsWrapper(null, false);
    public static final int MARKER = -204102970;

    public final ComplianceOptions options;
    public final boolean enabled;

    public ComplianceOptionsWrapper(ComplianceOptions options, boolean enabled) {
        this.options = options;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(MARKER);
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, options, flags, false);
        SafeParcelWriter.writeBoolean(dest, 2, enabled);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
