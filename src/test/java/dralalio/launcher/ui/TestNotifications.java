package dralalio.launcher.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Process;
import android.service.notification.NotificationListenerService.Ranking;
import android.service.notification.NotificationListenerService.RankingMap;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.notification.NotificationListener;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

/** Plays the system's part for the launcher's notification listener in tests: connects it, posts to it. */
public final class TestNotifications {
    private TestNotifications() {
    }

    /** The listener, connected as when the user has given the launcher notification access. */
    public static NotificationListener connect() {
        NotificationListener listener = Robolectric.setupService(NotificationListener.class);
        listener.onListenerConnected();
        return listener;
    }

    /** Posts {@code notification} of {@code packageName} with its ranking (default importance, on its channel). */
    public static void post(NotificationListener listener, String packageName, Notification notification) {
        StatusBarNotification sbn = new StatusBarNotification(packageName, packageName, 1, null, Process.myUid(), 0,
                notification, Process.myUserHandle(), null, System.currentTimeMillis());
        Ranking ranking = new Ranking();
        ReflectionHelpers.setField(ranking, "mKey", sbn.getKey());
        ReflectionHelpers.setField(ranking, "mImportance", NotificationManager.IMPORTANCE_DEFAULT);
        ReflectionHelpers.setField(ranking, "mShowBadge", true);
        shadowOf(ranking).setChannel(new NotificationChannel(notification.getChannelId(), "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        listener.onNotificationPosted(sbn, ReflectionHelpers.callConstructor(RankingMap.class,
                ClassParameter.from(Ranking[].class, new Ranking[] {ranking})));
    }
}
