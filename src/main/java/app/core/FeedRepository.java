package app.core;

/**
 * The launcher's feed repository, one of the types the dependency graph hands out.
 */
public class FeedRepository {
}
