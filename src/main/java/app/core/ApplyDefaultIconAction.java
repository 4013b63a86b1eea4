package app.core;

import android.graphics.drawable.Drawable;

import kotlin.coroutines.Continuation;

/**
 * The icon pack dialog's "use default icon" button: the item is shown with its default icon (the
 * holder's fallback icon, loaded when the dialog was created), and the listener is told.
 */
public final class ApplyDefaultIconAction implements ButtonClickListener {
    public final AbstractIconHolder holder;
    public final IconItem item;
    public final IconChangeListener listener;

    public ApplyDefaultIconAction(AbstractIconHolder holder, IconItem item, IconChangeListener listener, Continuation completion) {
        this.holder = holder;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object dialog, Object view, Object continuation) {
        Drawable icon = holder.getFallbackIcon();
        if (icon == null) {
            icon = holder.getIconCache();
        }
        holder.setIconCache(icon);
        listener.onIconChanged(item, icon);
        return UnitValue.INSTANCE;
    }
}
