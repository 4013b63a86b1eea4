package app.core;

/**
 * The type the launcher's module (TaskDispatcher2 case 28) binds its definition CaseFactory 18
 * under: what CaseContinuation 18 builds, the {@link LauncherFeatures}.
 */
public abstract class Provider20 {
}
