package app.core;

/**
 * Features that need the user's consent to app categorization before they run.
 */
public enum PermissionFeature {
    ICON_ASSISTANT
}
