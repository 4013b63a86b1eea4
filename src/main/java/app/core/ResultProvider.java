package app.core;

/**
 * Gives the result of a load once it is done.
 */
public interface ResultProvider {
    Object getResult();
}
