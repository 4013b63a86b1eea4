package app.core;

/** The key a loaded font is cached under: the font. */
public final class FontCacheKey {
    public final FontEntry entry;

    public FontCacheKey(FontEntry entry) {
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FontCacheKey && ((FontCacheKey) other).entry.equals(entry);
    }

    @Override
    public int hashCode() {
        return entry.hashCode();
    }
}
