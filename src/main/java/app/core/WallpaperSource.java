package app.core;

/**
 * The launcher's wallpaper source, one of the types the dependency graph hands out.
 */
public class WallpaperSource {
    /** The launcher's own default wallpaper. */
    public static final Default DEFAULT = new Default();

    /** Source of the launcher's default wallpaper; it has no data, so its parcel is empty. */
    public static final class Default extends WallpaperSource implements android.os.Parcelable {
        public static final Creator<Default> CREATOR = new Creator<Default>() {
            @Override
            public Default createFromParcel(android.os.Parcel in) {
                return DEFAULT;
            }

            @Override
            public Default[] newArray(int size) {
                return new Default[size];
            }
        };

        private Default() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel dest, int flags) {
        }
    }
}
