package app.core;

import android.content.Context;

/**
 * Shortcuts for filling a dialog from string resources.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** One hashCode step for a long field: adds the value's hash to hash and multiplies by factor. */
    public static int combine(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** The error for a value no branch handles: an IllegalStateException naming the value. */
    public static IllegalStateException unexpected(Object value) {
        return new IllegalStateException("Unexpected value: " + value);
    }

    /** The error for a value an encoder refuses to write (the caller throws it). */
    public static IllegalArgumentException createException(Object value) {
        return new IllegalArgumentException("Cannot encode " + value);
    }

    /** The IllegalStateException to throw for message (the caller throws it). */
    public static IllegalStateException illegalState(String message) {
        return new IllegalStateException(message);
    }

    /** The two texts with the separator between them; a null part counts as empty. */
    public static String join(CharSequence first, String separator, CharSequence second) {
        return (first == null ? "" : first) + separator + (second == null ? "" : second);
    }

    /** A new builder holding the parts in order. */
    public static StringBuilder builderOf(String... parts) {
        return StringBuilders.builderOf(parts);
    }

    /** Sets the dialog's title from {@code titleRes} and returns the text of {@code messageRes}. */
    public static CharSequence headedText(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        builder.setTitle(context.getText(titleRes));
        return context.getText(messageRes);
    }

    /**
     * Sets the dialog's message from {@code summaryRes} (with the setMessage flags given) and
     * returns the text of {@code labelRes}, for the button that the message explains.
     */
    public static CharSequence labelWithSummary(Context context, int summaryRes, DialogBuilder builder, int messageFlags, int labelRes) {
        DialogBuilder.setMessage(builder, context.getText(summaryRes), messageFlags);
        return context.getText(labelRes);
    }

    /** The same as {@link #labelWithSummary}, as some dialogs call it. */
    public static CharSequence textWithAction(Context context, int summaryRes, DialogBuilder builder, int messageFlags, int labelRes) {
        return labelWithSummary(context, summaryRes, builder, messageFlags, labelRes);
    }

    /** The same as {@link #headedText}, as some dialogs call it. */
    public static CharSequence titledMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return headedText(context, titleRes, builder, messageRes);
    }

    /** Sets the dialog's title from {@code titleRes} and returns the text of {@code messageRes} (as {@link #headedText}). */
    public static CharSequence buildTitledMessage(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return headedText(context, titleRes, builder, messageRes);
    }

    /** Sets the dialog's title from {@code titleRes} and returns the text of {@code messageRes} (as {@link #headedText}). */
    public static CharSequence formatText(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return headedText(context, titleRes, builder, messageRes);
    }

    /**
     * Sets the dialog's message from {@code messageRes} and returns the text of {@code labelRes}
     * (as {@link #labelWithSummary}).
     */
    public static CharSequence buildPlaceholderMessage(Context context, int messageRes, DialogBuilder builder, int messageFlags, int labelRes) {
        return labelWithSummary(context, messageRes, builder, messageFlags, labelRes);
    }
}
