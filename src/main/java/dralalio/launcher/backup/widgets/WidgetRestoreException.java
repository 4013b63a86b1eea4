package dralalio.launcher.backup.widgets;

/** Restoring the home screen's widgets after a backup or a device restore failed; {@link #detailMessage} says why (null: unknown). */
public class WidgetRestoreException extends Exception {
    public final String detailMessage;

    public WidgetRestoreException(String detailMessage) {
        super(detailMessage);
        this.detailMessage = detailMessage;
    }

    /** The system's widget service (a system component) was not available to restore them. */
    public static final class SystemComponentUnavailable extends WidgetRestoreException {
        public SystemComponentUnavailable(String detailMessage) {
            super(detailMessage);
        }
    }
}
