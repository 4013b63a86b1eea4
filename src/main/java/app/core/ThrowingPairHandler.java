/*
 * Singleton TypeAdapter whose write throws the exception StringUtils.createException builds from
 * its first argument.
 */
package app.core;

public final class ThrowingPairHandler implements TypeAdapter {
    public static final ThrowingPairHandler INSTANCE = new ThrowingPairHandler();

    static {
        FieldKey.of("clientMetrics");
    }

    @Override
    public final void write(Object obj, Object obj2) {
        throw StringUtils.createException(obj);
    }
}
