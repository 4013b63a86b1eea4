package app.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapter of a dialog sheet's slider tiles: the item the sheet is about ({@code icon}, handed to
 * the tiles' listeners), the animations played while sliding and the scope icons load in.
 */
public abstract class SliderHost extends ItemAdapter {
    public final Object animationFactory;
    public final Object icon;
    public final CoroutineScope scope;

    protected SliderHost(Object animationFactory, Object icon, CoroutineScope scope) {
        this.animationFactory = animationFactory;
        this.icon = icon;
        this.scope = scope;
    }

    /** The icon of the sheet's item (an app's package or component), or null when it has none. */
    public Drawable loadIcon(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            if (icon instanceof ComponentName) {
                return packageManager.getActivityIcon((ComponentName) icon);
            }
            if (icon instanceof String) {
                return packageManager.getApplicationIcon((String) icon);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return icon instanceof Drawable ? (Drawable) icon : null;
    }
}
