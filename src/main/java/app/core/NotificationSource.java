package app.core;

/**
 * The launcher's notification source, one of the types the dependency graph hands out.
 */
public class NotificationSource {
    /** Events for the notification features (e.g. a refresh once onboarding hands over to home). */
    public final NotificationEvents channel = new NotificationEvents();

    /** For a recorded notification (ContinuationTask 27): row id, user, app, group and channel. */
    public long id;
    public long userSerial;
    public String packageName;
    public String groupKey;
    public String channelId;
    public String subText;

    /** The drawer's entries as its list was last built (AllAppsPresenter), to match notifications to. */
    public java.util.List<?> items = java.util.Collections.emptyList();
    /** Where the drawer's entries are published to what shows notification dots; null while off. */
    public ConsentFlow<java.util.List<?>> consentFlow;

    /**
     * For the consent prompt over a paged screen (PageLoadTask): whether pages are loading, the
     * navigation of the screen, whether the prompt is visible, and whether the session is ready.
     */
    public boolean loading;
    public Navigator navigation = new Navigator();
    public final kotlinx.coroutines.flow.MutableStateFlow<Boolean> promptVisible =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(false);
    public boolean ready;

    public boolean isReady() {
        return ready;
    }

    /** A copy of the notifications shown now: the connected listener's (none without notification access). */
    public java.util.List<Object> snapshot() {
        dralalio.launcher.notification.NotificationListener listener = ListenerProvider.getListener();
        return listener == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(listener.entries.values());
    }

    public NotificationSource() {
    }

    /** Whether notification dots follow the drawer's entries (a flow is attached for them). */
    public boolean isEnabled() {
        return consentFlow != null;
    }

    public NotificationSource(long id, long userSerial, String packageName, String groupKey, String channelId,
            String subText) {
        this.id = id;
        this.userSerial = userSerial;
        this.packageName = packageName;
        this.groupKey = groupKey;
        this.channelId = channelId;
        this.subText = subText;
    }
}
