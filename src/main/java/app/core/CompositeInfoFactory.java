/*
 * Sends each message class to the first of its factories that supports it, so supports and
 * getFactory agree on which classes are handled.
 */
package app.core;

/** Asks its factories in order: the first that supports a message class describes it. */
public final class CompositeInfoFactory implements InfoFactory {
    public InfoFactory[] factories;

    @Override
    public boolean supports(Class cls) {
        for (InfoFactory factory : factories) {
            if (factory.supports(cls)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MessageFactory getFactory(Class cls) {
        for (InfoFactory factory : factories) {
            if (factory.supports(cls)) {
                return factory.getFactory(cls);
            }
        }
        // Reached when no factory supports cls; calling supports first avoids this exception.
        throw new UnsupportedOperationException("No factory is available for message type: " + cls.getName());
    }
}
