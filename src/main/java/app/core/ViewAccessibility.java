package app.core;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import java.lang.reflect.Field;

/**
 * Reads and sets a view's accessibility delegate and tells accessibility services that its state
 * changed.
 */
public abstract class ViewAccessibility {
    private static Field delegateField;
    private static boolean delegateFieldLooked;

    /** The view's platform delegate, or null. Before API 29 it is read from the view's field. */
    public static View.AccessibilityDelegate getDelegate(View view) {
        if (Build.VERSION.SDK_INT >= 29) {
            return view.getAccessibilityDelegate();
        }
        if (!delegateFieldLooked) {
            delegateFieldLooked = true;
            try {
                delegateField = View.class.getDeclaredField("mAccessibilityDelegate");
                delegateField.setAccessible(true);
            } catch (Throwable t) {
                delegateField = null;
            }
        }
        if (delegateField == null) {
            return null;
        }
        try {
            return (View.AccessibilityDelegate) delegateField.get(view);
        } catch (Throwable t) {
            return null;
        }
    }

    public static void setDelegate(View view, DelegateWrapper wrapper) {
        view.setAccessibilityDelegate(wrapper == null ? null : new DelegateAdapter(wrapper));
    }

    /**
     * Sends a content-changed event of the given change type for the view, when accessibility is
     * on and the view is attached and shown.
     */
    public static void notifyStateChanged(View view, int changeType) {
        AccessibilityManager manager = (AccessibilityManager) view.getContext()
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (manager == null || !manager.isEnabled() || !view.isAttachedToWindow()
                || view.getWindowVisibility() != View.VISIBLE) {
            return;
        }
        AccessibilityEvent event = AccessibilityEvent.obtain();
        event.setEventType(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setContentChangeTypes(changeType);
        view.sendAccessibilityEventUnchecked(event);
    }
}
