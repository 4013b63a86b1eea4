package app.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * The launcher's icon resolver, one of the types the dependency graph hands out: it finds the icon
 * of an item from its icon uri, else its app's icon.
 */
public class IconResolver {
    public final Context context;

    public IconResolver(Context context) {
        this.context = context;
    }

    /**
     * The image at {@code iconUri} (named {@code label}); when there is none or it can't be read,
     * the icon of the app {@code packageName}; else the system's default app icon.
     */
    public Drawable resolveIcon(String iconUri, String label, String packageName) {
        if (iconUri != null) {
            try (InputStream stream = context.getContentResolver().openInputStream(Uri.parse(iconUri))) {
                Drawable drawable = stream != null ? Drawable.createFromStream(stream, label) : null;
                if (drawable != null) {
                    return drawable;
                }
            } catch (IOException | SecurityException | IllegalArgumentException e) {
                // Unreadable uri: the app's icon is used.
            }
        }
        PackageManager packageManager = context.getPackageManager();
        if (packageName != null) {
            try {
                return packageManager.getApplicationIcon(packageName);
            } catch (PackageManager.NameNotFoundException e) {
                // Not installed: the default icon is used.
            }
        }
        return packageManager.getDefaultActivityIcon();
    }

    /** The icons resolved, by key. */
    public final java.util.Map<String, Object> icons = new java.util.concurrent.ConcurrentHashMap<>();

    /** Loads {@code request}'s icon and keeps it under {@code key} (a suspend function for frames). */
    public static Object resolveAndStore(IconResolver resolver, IconRequest request, String key, kotlin.coroutines.Continuation<?> continuation) {
        return IconResolverCalls.resolveAndStore(resolver, request, key, continuation);
    }
}
