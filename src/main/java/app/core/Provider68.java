package app.core;

/**
 * One of the services the launcher's module (TaskDispatcher2 case 21) binds, made by its
 * definition ScopedFactory 6. Nothing in the program looks it up or calls it yet.
 */
public final class Provider68 {
}
