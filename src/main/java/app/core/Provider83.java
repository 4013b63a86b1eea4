package app.core;

/**
 * What TaskDispatcher2 1 is run on, with the launcher's module body ({@link
 * TaskDispatcherHolder}). Nothing in the program makes one or calls it yet.
 */
public final class Provider83 {
}
