package app.core;

/**
 * Resolves the typeface of a {@link TypefaceRequest}: fonts of a family given by a list through
 * {@link #adapter} (loaded with {@link #fontSource}, the fallback of {@link #fallback} when none
 * loads), families the system has through the platform's typefaces ({@link #typefaceHolder}, a
 * {@link TypefaceFactory}).
 */
public final class CategoryLoader {
    public final FontListAdapter adapter;
    public final PlatformFontLoader fontSource;
    public final FallbackResolver fallback;
    public final Holder typefaceHolder;

    public CategoryLoader(FontListAdapter adapter, PlatformFontLoader fontSource, FallbackResolver fallback, Object typefaces) {
        this.adapter = adapter;
        this.fontSource = fontSource;
        this.fallback = fallback;
        this.typefaceHolder = new Holder(typefaces);
    }

    /** Holds the platform's typefaces. */
    public static final class Holder {
        public final Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }
}
