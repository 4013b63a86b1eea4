/*
 * Read-only view of a notification's priority, visibility, silence, category, count and
 * enable/dismiss flags.
 */
package app.core;

import dralalio.launcher.notification.NotificationCategory;

public interface NotificationInfo2 {

    int getPriority();

    boolean isVisible();

    boolean isSilent();

    NotificationCategory getCategory();

    int getCount();

    boolean isDismissible();

    boolean isEnabled();
}
