package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.view.View;

/**
 * A row of a launcher list bound to an item (an app or a shortcut, {@link #descriptor}): its view
 * type and stable id. A click on the row opens the item. While {@link #touchBoundsShown} is set,
 * the row's view is drawn half transparent, so its touch area stands out.
 */
public class BoundItem {
    public final int viewType;
    public final ShortcutInfo3 descriptor;
    public final long id;
    public final Object payload;
    public boolean touchBoundsShown;
    private TouchBoundsHolder boundHolder;

    /** defaults is the Kotlin default-argument mask: bit 4 gives a fresh id, bit 8 no payload. */
    public BoundItem(int viewType, ShortcutInfo3 item, long id, Object payload, int defaults) {
        this.viewType = viewType;
        this.descriptor = item;
        this.id = (defaults & 4) != 0 ? IdGenerator.nextId.getAndIncrement() : id;
        this.payload = (defaults & 8) != 0 ? null : payload;
    }

    public void bindViewHolder(AppScope holder) {
        if (holder instanceof TouchBoundsHolder) {
            boundHolder = (TouchBoundsHolder) holder;
            boundHolder.itemView.setAlpha(touchBoundsShown ? 0.5f : 1f);
        }
    }

    /** Binds the holder the row was last bound to again, if any. */
    public void rebind() {
        if (boundHolder != null) {
            bindViewHolder(boundHolder);
        }
    }

    /**
     * Opens the row's item: a shortcut through LauncherApps (one that fails to start gets its "not
     * available" dialog), an app by its launcher activity.
     */
    public void onItemClick(ItemBinder binder, AppScope holder, View view) {
        Context context = view.getContext();
        LauncherApps launcherApps = context.getSystemService(LauncherApps.class);
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        ShortcutInfo3 item = descriptor;
        try {
            if (item instanceof ShortcutItem) {
                launcherApps.startShortcut(item.packageName, ((ShortcutItem) item).id, bounds, null, item.itemUser);
            } else if (item instanceof PinnedShortcut) {
                launcherApps.startShortcut(((PinnedShortcut) item).info, bounds, null);
            } else if (item instanceof AppEntry) {
                launcherApps.startMainActivity(((AppEntry) item).iconKey, item.itemUser, bounds, null);
            }
        } catch (RuntimeException e) {
            ErrorLogger.report(e, "Failed to open " + item.packageName);
            // A shortcut that can't be started (disabled, or no longer published) says so (DialogActionHandler 2).
            if (item instanceof ShortcutItem && context instanceof androidx.activity.ComponentActivity) {
                new ActivityDialogs((androidx.activity.ComponentActivity) context).dispatch(new DialogActionHandler(item, false, 2));
            }
        }
    }
}
