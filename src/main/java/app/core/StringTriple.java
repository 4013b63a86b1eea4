/*
 * Holds three strings that can cross a Parcel; writeToParcel writes them first, second, third, and
 * null strings are allowed.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/** Three strings. */
public final class StringTriple implements Parcelable {
    public static final Parcelable.Creator<StringTriple> CREATOR = new TypedParcelCreator(28);

    public final String first;
    public final String second;
    public final String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A reader must take the strings back in this same order, since a Parcel keeps no field
        // names.
        dest.writeString(first);
        dest.writeString(second);
        dest.writeString(third);
    }
}
