package app.core;

/**
 * Produces a result on the thread it is run on; it may fail with an exception.
 */
public interface ResultProducer {
    Object produce() throws Exception;
}
