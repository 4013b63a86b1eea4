package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * An icon the user picked as an image: read from {@link #uri}, then drawn with {@link #style} by
 * the provider's processor; iconKey and owner name the item it belongs to.
 */
public class CustomIconSource extends IconSource {
    public Uri uri;
    public Object style;
    public Object iconKey;
    public Object owner;

    /**
     * Reads the picked image (a suspend function for frames; it answers at once). Null when the
     * image is gone or unreadable. {@code original} is accepted for the callers' shape and does not
     * change the read.
     */
    public static Object loadDrawable(CustomIconSource source, Context context, boolean original, Object continuation) {
        if (source.uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(source.uri)) {
            return in == null ? null : Drawable.createFromStream(in, source.uri.toString());
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
