package app.core;

/**
 * Where the notification dialogs find the notification features ({@link #settings}, a {@link
 * FeatureHostImpl}).
 */
public class NotificationSettingsSource {
    public final FeatureHost settings;

    public NotificationSettingsSource(FeatureHost settings) {
        this.settings = settings;
    }
}
