package app.core;

/** Knows which message classes it can describe, and describes them for building their schemas. */
public interface FactoryProvider {
    boolean supports(Class cls);

    MessageFactory getFactory(Class cls);
}
