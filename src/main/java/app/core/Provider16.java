package app.core;

/**
 * One of the services the launcher's module (TaskDispatcher2 case 28) binds, made by its
 * definition ItemFactory 2; its options (SurveyActionDispatcher 2) also bind it as the
 * {@link UsageTracker}.
 */
public final class Provider16 extends UsageTracker {
}
