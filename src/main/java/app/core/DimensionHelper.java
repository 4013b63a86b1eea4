package app.core;

import android.content.Context;

/**
 * Text helpers over resources.
 */
public final class DimensionHelper {
    private DimensionHelper() {
    }

    /** The serializers of a class with no type parameters (kotlinx-serialization's empty array). */
    /** The dimension resource in whole pixels (rounded as resources do for sizes). */
    public static int dimenPixels(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static final kotlinx.serialization.KSerializer<?>[] EMPTY_SERIALIZERS =
            kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /**
     * first and second joined by the string separatorRes (e.g. a space or a blank line). Each part
     * is the given text, or when that is null the string firstRes / secondRes. defaults is the
     * Kotlin default-argument mask of the call (bits 1, 2: no resource ids; 3, 4: no texts).
     */
    public static String concat(Context context, int separatorRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        CharSequence a = first != null ? first : context.getText(firstRes);
        CharSequence b = second != null ? second : context.getText(secondRes);
        return a + context.getString(separatorRes) + b;
    }

    /**
     * first and second put into the two-part template string templateRes (e.g. "%1$s · %2$s"),
     * each part being the given text or, when that is null, the string firstRes / secondRes.
     * defaults is the Kotlin default-argument mask of the call.
     */
    public static String format(Context context, int templateRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        CharSequence a = first != null ? first : context.getText(firstRes);
        CharSequence b = second != null ? second : context.getText(secondRes);
        return context.getString(templateRes, a, b);
    }

    /** The two texts joined by the template (as {@link #format}). */
    public static String concatText(Context context, int templateRes, int firstRes, int secondRes,
            CharSequence first, CharSequence second, int defaults) {
        return format(context, templateRes, firstRes, secondRes, first, second, defaults);
    }

    /** The dimension resource {@code dimenRes} in pixels (as {@link #readDimension}). */
    public static float dimenPx(Context context, int dimenRes) {
        return readDimension(context, dimenRes);
    }

    /** A result that is already complete with value (Play services' Tasks.forResult). */
    public static AsyncResult forResult(Object value) {
        return new AsyncResult(com.google.android.gms.tasks.Tasks.forResult(value));
    }

    /** The result of callable, run on executor (Play services' Tasks.call). */
    public static AsyncResult call(java.util.concurrent.Executor executor, java.util.concurrent.Callable callable) {
        return new AsyncResult(com.google.android.gms.tasks.Tasks.call(executor, callable));
    }

    /** The dimension resource {@code dimenRes} in pixels. */
    public static float readDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    /** The dimension resource {@code dimenRes} in whole pixels (rounded). */
    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** A task that has completed with the given result (gms Tasks.forResult). */
    public static <T> com.google.android.gms.tasks.Task<T> completed(T result) {
        return com.google.android.gms.tasks.Tasks.forResult(result);
    }

    /** A task that completes once all the given tasks have (gms Tasks.whenAllComplete). */
    public static com.google.android.gms.tasks.Task<java.util.List<com.google.android.gms.tasks.Task<?>>> whenAll(
            com.google.android.gms.tasks.Task<?>... tasks) {
        return com.google.android.gms.tasks.Tasks.whenAllComplete(tasks);
    }

    /** A failed app set ID outcome with the error. */
    public static AppSetResult failed(Exception error) {
        return new AppSetResult(null, error, false);
    }
}
