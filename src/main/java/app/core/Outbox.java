package app.core;

/**
 * Queues what the launcher sends to its backend until it goes out. One of the types the dependency graph hands out.
 */
public class Outbox {
}
