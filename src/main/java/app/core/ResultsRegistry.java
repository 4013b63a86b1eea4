package app.core;

/**
 * Where code that starts activities for a result registers to get it back; the launcher
 * activities deliver results to it from onActivityResult.
 */
public interface ResultsRegistry {
}
