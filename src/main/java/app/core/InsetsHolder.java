package app.core;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/** The current window insets of a hosting view (Compose's WindowInsetsHolder). */
public final class InsetsHolder {
    public final InsetsValue navigationInsets = new InsetsValue(0, 0, 0, 0);
    public final InsetsValue cutoutInsets = new InsetsValue(0, 0, 0, 0);

    /** The holder of the view hosting the composition, with its insets brought up to date. */
    public static InsetsHolder current(GroupComposer composer) {
        View view = (View) composer.consume(AndroidLocals.VIEW);
        InsetsHolder holder;
        synchronized (InsetsRegistry.VIEW_HOLDERS) {
            holder = InsetsRegistry.VIEW_HOLDERS.get(view);
            if (holder == null) {
                holder = new InsetsHolder();
                if (view != null) {
                    InsetsRegistry.VIEW_HOLDERS.put(view, holder);
                }
            }
        }
        if (view != null) {
            holder.update(ViewCompat.getRootWindowInsets(view));
        }
        return holder;
    }

    /** Copies the navigation bar and display cutout insets; none while the view is detached. */
    public void update(WindowInsetsCompat insets) {
        if (insets == null) {
            return;
        }
        copy(insets.getInsets(WindowInsetsCompat.Type.navigationBars()), navigationInsets);
        copy(insets.getInsets(WindowInsetsCompat.Type.displayCutout()), cutoutInsets);
    }

    private static void copy(Insets from, InsetsValue to) {
        to.left = from.left;
        to.top = from.top;
        to.right = from.right;
        to.bottom = from.bottom;
    }
}
