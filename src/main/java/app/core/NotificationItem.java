package app.core;

import dralalio.launcher.notification.NotificationCategory;

/**
 * A notification as the launcher lists it (e.g. {@link NotificationEntry}): its title and the
 * line under it.
 */
public interface NotificationItem {
    String title();

    CharSequence subtitle();

    /** The package that posted it. */
    String getPackageName();

    NotificationCategory getCategory();

    /** Whether it is the summary of a group of notifications. */
    boolean isGroupSummary();

    boolean isDismissible();

    /** Whether it ranks lowest (shown without sound or pop-up). */
    boolean isSilent();

    /** Whether it is a message of a conversation. */
    boolean isMessaging();

    /** Whether its conversation has an icon of its own. */
    boolean hasIcon();

    /** The importance of its channel. */
    int channelImportance();

    /** The user id of its channel's profile. */
    int channelUserId();

    /** The key it is grouped by among the profiles of {@code profileSource}. */
    UserRef keyFor(ProfileSource profileSource);

    /** Opens what the notification opens; says when it could not (with {@code showError}). */
    boolean sendContentIntent(FeatureHost host, android.view.View view, boolean showError);
}
