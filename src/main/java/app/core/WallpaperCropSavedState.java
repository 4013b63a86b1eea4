/*
 * Carries the crop view's offset and scale through a Parcel alongside the view's own saved state:
 * writeToParcel writes the super state, then offset x, offset y and scale, and CREATOR reads them
 * back in that same order.
 */
package app.core;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

/** What the wallpaper crop view keeps across recreation: its offset and scale. */
public final class WallpaperCropSavedState implements Parcelable {
    public final Parcelable superState;
    public final PointF offset;
    public final float scale;

    public WallpaperCropSavedState(Parcelable superState, PointF offset, float scale) {
        this.superState = superState;
        // Copied so later moves of the caller's point do not change what is saved.
        this.offset = new PointF(offset.x, offset.y);
        this.scale = scale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(superState, flags);
        out.writeFloat(offset.x);
        out.writeFloat(offset.y);
        out.writeFloat(scale);
    }

    public static final Creator<WallpaperCropSavedState> CREATOR = new Creator<WallpaperCropSavedState>() {
        @Override
        public WallpaperCropSavedState createFromParcel(Parcel in) {
            Parcelable superState = in.readParcelable(WallpaperCropSavedState.class.getClassLoader());
            // Java evaluates arguments left to right, so x is read before y, matching the write
            // order.
            PointF offset = new PointF(in.readFloat(), in.readFloat());
            return new WallpaperCropSavedState(superState, offset, in.readFloat());
        }

        @Override
        public WallpaperCropSavedState[] newArray(int size) {
            return new WallpaperCropSavedState[size];
        }
    };
}
