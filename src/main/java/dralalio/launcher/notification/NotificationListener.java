package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.AppEnvironment;
import app.core.ContinuationTask;
import app.core.CoroutineLauncher;
import app.core.NotificationInfo;
import app.core.NotificationListenerHolder;
import app.core.NotificationSettings;
import app.core.ParsedNotification;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database_Impl;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The launcher's notification listener: records every posted notification in the launcher
 * database (ContinuationTask 27), off the main thread.
 */
public final class NotificationListener extends NotificationListenerService {
    public final Lazy environment = LazyKt.lazy(() -> new AppEnvironment(getApplicationContext()));
    public final Lazy settings = LazyKt.lazy(() -> new NotificationSettings(getApplicationContext()));
    public final Lazy database = LazyKt.lazy(() -> Database_Impl.open(getApplicationContext()));
    private final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /** The notifications shown now, while the listener is connected; null before. */
    public NotificationInfo notificationInfo;

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        NotificationListenerHolder.set(this);
        updateNotificationInfo();
    }

    @Override
    public void onListenerDisconnected() {
        NotificationListenerHolder.set(null);
        notificationInfo = null;
        super.onListenerDisconnected();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        updateNotificationInfo();
    }

    private void updateNotificationInfo() {
        StatusBarNotification[] active = getActiveNotifications();
        int count = active == null ? 0 : active.length;
        notificationInfo = new NotificationInfo(count, getResources().getQuantityString(R.plurals.notifications_active, count, count));
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        Ranking ranking = new Ranking();
        boolean ranked = rankingMap != null && rankingMap.getRanking(sbn.getKey(), ranking);
        ParsedNotification parsed = new ParsedNotification(sbn, ranked ? ranking : null);
        CoroutineLauncher.launch(scope, null, 0, new ContinuationTask(parsed, this, null, 27), 3);
        updateNotificationInfo();
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
