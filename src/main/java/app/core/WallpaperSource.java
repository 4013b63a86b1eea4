package app.core;

/**
 * The launcher's wallpaper source, one of the types the dependency graph hands out.
 */
public class WallpaperSource {
    /** The launcher's own default wallpaper. */
    public static final Default DEFAULT = new Default();

    static final String KEY_DEVICE_ID = "dralalio.launcher.key.WALLPAPER_DEVICE_ID";

    /** The DAO of the wallpaper tables; null for {@link #DEFAULT}. */
    public final ItemStore dao;
    /** The wallpapers loaded so far; null for {@link #DEFAULT}. */
    public final WallpaperRepository repository;
    /** Where this device's id is kept; null for {@link #DEFAULT}. */
    public final android.content.SharedPreferences preferences;

    public WallpaperSource() {
        this(null, null, null);
    }

    public WallpaperSource(ItemStore dao, WallpaperRepository repository, android.content.SharedPreferences preferences) {
        this.dao = dao;
        this.repository = repository;
        this.preferences = preferences;
    }

    /** The wallpaper the launcher shows with the given wallpapers: the system's (it draws over it). */
    public static Wallpaper resolve(Object wallpapers) {
        return SystemWallpaper.INSTANCE;
    }

    /**
     * The id of this device that wallpaper id mappings are stored under (made and kept on first
     * use), as a suspend call: it never suspends, so it gives the id itself.
     */
    /** The source to draw with: source itself, or the default wallpaper when there is none. */
    public static WallpaperSource resolve(WallpaperSource source) {
        return source != null ? source : DEFAULT;
    }

    public static Object fetchPath(WallpaperSource source, kotlin.coroutines.Continuation continuation) {
        return source.deviceId();
    }

    /** This device's id for wallpaper id mappings. */
    public synchronized String deviceId() {
        String id = preferences.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = java.util.UUID.randomUUID().toString();
            preferences.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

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
