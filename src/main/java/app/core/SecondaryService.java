package app.core;

/**
 * A further type the launcher's module (TaskDispatcher2 28) binds Provider35 under, through the
 * options lambda TaskDispatcher2 29. Nothing in the program looks it up or calls it yet.
 */
public interface SecondaryService {
}
