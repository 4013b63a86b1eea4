package dralalio.launcher.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AppEnvironment;
import app.core.ChannelInfo;
import app.core.ContinuationTask;
import app.core.CoroutineLauncher;
import app.core.ListenerProvider;
import app.core.NotificationDismissListener;
import app.core.NotificationEntry;
import app.core.NotificationInfo;
import app.core.NotificationSettings;
import app.core.ParsedNotification;
import app.core.PlaybackUtils;

import dralalio.launcher.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The launcher's notification listener: records every posted notification in the launcher
 * database (ContinuationTask 27), off the main thread, and keeps the notifications shown now
 * ({@link #entries}) for the home screen, which reaches the connected listener through
 * {@link ListenerProvider}.
 */
public final class NotificationListener extends NotificationListenerService {
    public static final Companion Companion = new Companion();

    /** Companion of {@link NotificationListener} (its statics live on the class itself). */
    public static final class Companion {
    }

    /** The media sessions the home screen's media cards follow. */
    public final PlaybackUtils playback = new PlaybackUtils();
    /** The notifications shown now, by key. */
    public final ConcurrentHashMap<String, NotificationEntry> entries = new ConcurrentHashMap<>();
    /** Told when a notification the home screen shows is dismissed; set by the home screen. */
    public volatile NotificationDismissListener dismissCallback;

    public final Lazy environment = LazyKt.lazy(() -> new AppEnvironment(getApplicationContext()));
    public final Lazy settings = LazyKt.lazy(() -> new NotificationSettings(getApplicationContext()));
    public final Lazy database = LazyKt.lazy(() -> org.koin.java.KoinJavaComponent.get(dralalio.launcher.savesystem.Database.class));
    private final CoroutineScope scope =
            CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));

    /** The system's connection while the listener is connected (the bound listener itself); null before and after. */
    public volatile Object connection;

    /** The notifications shown now, while the listener is connected; null before. */
    public NotificationInfo notificationInfo;

    private void updateNotificationInfo() {
        StatusBarNotification[] active = getActiveNotifications();
        int count = active == null ? 0 : active.length;
        notificationInfo = new NotificationInfo(count, getResources().getQuantityString(R.plurals.notifications_active, count, count));
        ListenerProvider.notifyChanged();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        Ranking ranking = new Ranking();
        boolean ranked = rankingMap != null && rankingMap.getRanking(sbn.getKey(), ranking);
        ParsedNotification parsed = new ParsedNotification(sbn, ranked ? ranking : null);
        CoroutineLauncher.launch(scope, null, 0, new ContinuationTask(parsed, this, null, 27), 3);
        entries.put(sbn.getKey(), new NotificationEntry(this, sbn, channelOf(sbn, ranked ? ranking : null), sbn.isClearable() ? 0 : 0x10));
        updateNotificationInfo();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        NotificationEntry entry = entries.remove(sbn.getKey());
        updateNotificationInfo();
        NotificationDismissListener callback = dismissCallback;
        if (entry != null && callback != null) {
            callback.onDismissed(entry, reason == REASON_APP_CANCEL || reason == REASON_APP_CANCEL_ALL);
        }
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        ListenerProvider.setListener(this);
        connection = this;
        StatusBarNotification[] active = getActiveNotifications();
        RankingMap rankingMap = getCurrentRanking();
        if (active != null) {
            for (StatusBarNotification sbn : active) {
                Ranking ranking = new Ranking();
                boolean ranked = rankingMap != null && rankingMap.getRanking(sbn.getKey(), ranking);
                entries.put(sbn.getKey(), new NotificationEntry(this, sbn, channelOf(sbn, ranked ? ranking : null), sbn.isClearable() ? 0 : 0x10));
            }
        }
        updateNotificationInfo();
    }

    @Override
    public void onListenerDisconnected() {
        ListenerProvider.clearListener(this);
        notificationInfo = null;
        connection = null;
        super.onListenerDisconnected();
    }

    /** The summary of {@code entry}'s group (same app, user and group key), or null. */
    public NotificationEntry findRelated(NotificationEntry entry) {
        String group = entry.notification.getGroup();
        for (NotificationEntry candidate : entries.values()) {
            if (candidate.groupSummary && candidate != entry && group != null
                    && group.equals(candidate.notification.getGroup()) && candidate.sourceKey.equals(entry.sourceKey)) {
                return candidate;
            }
        }
        return null;
    }

    /** Drops {@code entry} from the notifications shown (its cancel failed), telling the home screen. */
    public void removeEntry(NotificationEntry entry, Integer reason) {
        entries.remove(entry.statusBarNotification.getKey());
        NotificationDismissListener callback = dismissCallback;
        if (callback != null) {
            callback.onDismissed(entry, false);
        }
    }

    /**
     * The channel of {@code sbn} as the ranking tells it: blocked at importance NONE, may pop up on
     * home when it may show a badge, a conversation icon for conversations.
     */
    static ChannelInfo channelOf(StatusBarNotification sbn, Ranking ranking) {
        Notification notification = sbn.getNotification();
        NotificationChannel channel = ranking != null ? ranking.getChannel() : null;
        int importance = ranking != null ? ranking.getImportance() : NotificationManager.IMPORTANCE_DEFAULT;
        Object icon = ranking != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? ranking.getConversationShortcutInfo() : null;
        return new ChannelInfo(
                notification.getChannelId(),
                channel != null ? channel.getName() : null,
                sbn.getUserId(),
                importance,
                ranking == null || ranking.canShowBadge(),
                importance == NotificationManager.IMPORTANCE_NONE,
                ranking != null && channel == null,
                icon,
                notification.actions != null ? Arrays.asList(notification.actions) : Collections.emptyList(),
                Collections.emptyList());
    }

    @Override
    public void onDestroy() {
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }
}
