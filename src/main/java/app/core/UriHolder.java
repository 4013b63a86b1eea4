/*
 * Makes an image address parcelable by wrapping its Uri in a UriInfo and writing only that Uri to
 * the parcel.
 */
package app.core;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable image address (a wallpaper's, for one). */
public final class UriHolder implements Parcelable {
    public static final Parcelable.Creator<UriHolder> CREATOR = new TypedParcelCreator(29);

    public final UriInfo uri;

    public UriHolder(Uri uri) {
        this.uri = new UriInfo(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UriInfo holds nothing but this Uri, so writing it alone keeps the whole address.
        dest.writeParcelable(uri.uri, flags);
    }
}
