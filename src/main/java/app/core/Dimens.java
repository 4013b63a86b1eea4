package app.core;

/** Sizes of the settings rows drawn with Compose, in dp. */
public final class Dimens {
    /** The dimension resource in whole pixels. */
    public static int pixelSize(android.content.Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }

    /** Rows are at least this tall. */
    public static final float MIN_ITEM_HEIGHT = 56f;
    public static final float HORIZONTAL_PADDING = 16f;
    public static final float VERTICAL_PADDING = 8f;
    /** Space between a row's icon, texts and trailing content. */
    public static final float ITEM_SPACING = 16f;
    /** Corner radius of the outer corners of a group of rows. */
    public static final float LARGE_CORNER = 16f;
    /** Corner radius where two rows of a group meet. */
    public static final float SMALL_CORNER = 4f;

    private Dimens() {
    }

    /** A dimension resource of the activity in whole pixels (see {@link #pixelSize}). */
    public static int dimenPx(BaseLauncherActivity activity, int resId) {
        return pixelSize(activity, resId);
    }
}
