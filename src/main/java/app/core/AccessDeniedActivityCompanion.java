package app.core;

/**
 * Companion of the access-denied screen ({@code AccessDeniedActivity.Companion}).
 */
public final class AccessDeniedActivityCompanion {
}
