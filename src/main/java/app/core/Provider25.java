package app.core;

/**
 * One of the services the launcher's module (TaskDispatcher2 case 28) binds, made by its
 * definition CaseFactory 20 (CaseContinuation 20, which builds an Aggregator). Nothing in the
 * program looks it up by this type yet.
 */
public final class Provider25 {
}
