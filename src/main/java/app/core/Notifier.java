package app.core;

/**
 * Collects what the nodes of a pointer event pass report back.
 */
public interface Notifier {
}
