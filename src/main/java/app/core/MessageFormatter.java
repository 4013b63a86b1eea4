package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.util.exception.PvException;

/** The message a dialog shows for a failed purchase. */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    /**
     * The error's own message, or the generic "purchase failed" text when it has none; a retryable
     * failure adds the hint to try again.
     */
    public static FormattedMessage format(Context context, PvException reason) {
        SpannableStringBuilder message = new SpannableStringBuilder();
        String text = reason.getMessage();
        message.append(text != null ? text : context.getText(R.string.purchase_failed));
        if (reason.state.isRetryable()) {
            message.append("\n\n").append(context.getText(R.string.purchase_failed_try_again));
        }
        return new FormattedMessage(message, false);
    }
}
