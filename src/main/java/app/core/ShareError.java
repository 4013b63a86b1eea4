package app.core;

/**
 * Why a theme could not be shared, as its dialog shows it: the {@link #message} and its
 * {@link #details}, and the fix ({@link #fixText}, with {@link #fixIcon} and a page explaining it,
 * {@link #fixUrl}, null for none).
 */
public final class ShareError {
    public final CharSequence message;
    public final CharSequence details;
    public final int fixIcon;
    public final CharSequence fixText;
    public final String fixUrl;

    public ShareError(CharSequence message, CharSequence details, int fixIcon, CharSequence fixText, String fixUrl) {
        this.message = message;
        this.details = details;
        this.fixIcon = fixIcon;
        this.fixText = fixText;
        this.fixUrl = fixUrl;
    }
}
