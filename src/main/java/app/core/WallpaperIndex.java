package app.core;

import java.util.concurrent.ConcurrentHashMap;

/** Stored wallpapers by the SHA-256 (lower-case hex) of their source. */
public final class WallpaperIndex {
    private final ConcurrentHashMap<String, WallpaperEntry> entries = new ConcurrentHashMap<>();

    public void put(String hash, WallpaperEntry entry) {
        entries.put(hash, entry);
    }

    /** The wallpaper stored under hash, or null. */
    public WallpaperEntry findByHash(String hash) {
        return entries.get(hash);
    }
}
