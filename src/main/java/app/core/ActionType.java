package app.core;

/**
 * Where an icon is shown, which sets the size it is drawn at. Also holds small text helpers.
 */
public enum ActionType {
    UNSCALED,
    LAUNCHER_SCREEN,
    POPUP,
    SEARCH;

    /**
     * The kind of update a package change action asks for (ShortcutCallback.dispatch): action 1
     * (packages added or changed) is queued (0), 2 adds (1), 3 removes (2) and 4 refreshes pinned
     * shortcuts (3).
     */
    public static int typeOf(int action) {
        return action - 1;
    }

    /**
     * One hashCode step for a long field: adds the value's hash to the running hash and multiplies
     * by the factor.
     */
    public static int mixLong(int hash, long value, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    /** The hash of an int value (Integer.hashCode). */
    public static int hash(int value) {
        return Integer.hashCode(value);
    }

    /** Sets dialog's title to the string titleRes and returns the string messageRes, its message. */
    public static String getString(android.content.Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        dialog.setTitle(context.getText(titleRes));
        return context.getString(messageRes);
    }

    /** Appends value and then closing, and returns the whole text. */
    public static String buildString(StringBuilder builder, int value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }

    /** Sets dialog's message from messageRes (with the setMessage flags given) and returns the string labelRes, for the button the message explains. */
    public static CharSequence format(android.content.Context context, int messageRes, DialogBuilder dialog, int messageFlags, int labelRes) {
        return StringUtils.labelWithSummary(context, messageRes, dialog, messageFlags, labelRes);
    }

    /** Sets dialog's title to the string titleRes and returns the text descriptionRes, its message. */
    public static CharSequence formatWithDescription(android.content.Context context, int titleRes, DialogBuilder dialog, int descriptionRes) {
        return StringUtils.headedText(context, titleRes, dialog, descriptionRes);
    }

    /**
     * Sets the dialog's message from summaryRes (with the setMessage flags given) and returns the
     * text of labelRes, for the button the message explains (see {@link StringUtils#labelWithSummary}).
     */
    public static CharSequence buildMessage(android.content.Context context, int summaryRes, DialogBuilder dialog, int messageFlags, int labelRes) {
        return StringUtils.labelWithSummary(context, summaryRes, dialog, messageFlags, labelRes);
    }
}
