package app.core;

/** The section of the wallpaper collection an entry is listed in, by its sort index (1 the first section). */
public final class SectionInfo {
    public final int sortIndex;

    public SectionInfo(int sortIndex) {
        this.sortIndex = sortIndex;
    }
}
