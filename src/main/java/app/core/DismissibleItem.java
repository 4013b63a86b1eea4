package app.core;

/**
 * An item that the user can dismiss; its listener is told when that happens.
 */
public class DismissibleItem {
    public final DismissListener dismissListener;

    public DismissibleItem(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** Told when an item has been dismissed. */
    public interface DismissListener {
        void onDismiss(DismissibleItem item);
    }
}
