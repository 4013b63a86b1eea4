package app.core;

/**
 * The type the launcher's module (TaskDispatcher2 case 28) binds its definition CaseFactory 20
 * under: what CaseContinuation 20 builds, an {@link Aggregator}.
 */
public abstract class Provider25 {
}
