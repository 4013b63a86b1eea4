package app.core;

/**
 * Access to root (superuser) commands; RootAccessManager is bound under it.
 */
public interface RootAccess {
}
