package app.core;

/**
 * A tip shown on the home screen: its message, optional title, a button with its action, an icon,
 * and what runs when the user dismisses it.
 */
public final class Tip {
    public final CharSequence message;
    public final CharSequence title;
    public final CharSequence buttonText;
    public final int iconRes;
    public final Runnable buttonAction;
    public final Runnable onDismiss;

    public Tip(CharSequence message, CharSequence title, CharSequence buttonText, int iconRes, Runnable buttonAction, Runnable onDismiss) {
        this.message = message;
        this.title = title;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
        this.buttonAction = buttonAction;
        this.onDismiss = onDismiss;
    }
}
