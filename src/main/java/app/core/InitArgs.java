package app.core;

/**
 * What a preferences store's corruption handler is created with (ActionDispatcher4's
 * InitArgs constructor, which always selects case 10); the handler does not read it.
 */
public final class InitArgs {
}
