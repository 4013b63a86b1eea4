package app.core;

/**
 * One of the services the launcher's module (TaskDispatcher2 case 28) binds, made by its
 * definition CaseFactory 18 (CaseContinuation 18, which builds a LauncherFeatures). Nothing in the
 * program looks it up by this type yet.
 */
public final class Provider20 {
}
