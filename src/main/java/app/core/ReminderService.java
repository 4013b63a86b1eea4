package app.core;

/**
 * The launcher's reminder service: the type the onboarding analytics preferences are also bound
 * under in FlowBlock's module.
 */
public interface ReminderService {
}
