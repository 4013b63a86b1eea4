package app.core;

/**
 * A notification as the launcher lists it (e.g. {@link NotificationEntry}): its title and the
 * line under it.
 */
public interface NotificationItem {
    String title();

    CharSequence subtitle();
}
