package app.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Writes e-mails to the launcher's support address with the user's mail app.
 */
public class EmailSender {
    public final String address;

    public EmailSender(String address) {
        this.address = address;
    }

    /**
     * Opens a new mail to {@link #address} with {@code subject} and {@code body}; with an
     * {@code attachment} the mail carries that file.
     */
    public void send(Context context, String subject, String body, Uri attachment) {
        Intent intent;
        if (attachment == null) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        } else {
            intent = new Intent(Intent.ACTION_SEND);
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra(Intent.EXTRA_EMAIL, new String[] {address});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        ConsentSource.importTheme(intent, context, null);
    }
}
