package app.core;

/**
 * The screen that asked for a permission; told once the permission has been granted and the
 * settings it guards were refreshed (CoroutineBody kind 11).
 */
public interface PermissionPrompt {
    void notifyResult();
}
