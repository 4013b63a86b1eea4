package app.core;

/**
 * The notification settings the onboarding and settings dialogs work on: the feature host that
 * says whether notification features are on, and the dialog host ({@link #target}) they are shown
 * on.
 */
public class NotificationSettingsModel {
    public final FeatureHost host;
    public final ValueSource target;

    public NotificationSettingsModel(FeatureHost host, ValueSource target) {
        this.host = host;
        this.target = target;
    }
}
