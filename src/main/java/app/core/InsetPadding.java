package app.core;

/** Window insets padding (Compose's windowInsetsPadding). */
public final class InsetPadding {
    private InsetPadding() {
    }

    /** key padded by the element's insets, read at layout time. */
    public static Key apply(Key key, InsetsElement element) {
        return key.then("windowInsetsPadding", element.insets);
    }
}
