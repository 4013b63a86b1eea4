package app.core;

/**
 * A source of the current time as the graph hands it out; {@link TimeProvider} is also bound
 * under this type with the qualifier "upstream" (LauncherTask case 25).
 */
public interface PolymorphicScopeImpl {
    /** The current time in milliseconds since the epoch. */
    long currentTimeMillis();

    /**
     * The simple name of the base class this scope resolves subclasses of, for error messages; a
     * scope that is not a {@link PolymorphicScope} names its own class.
     */
    default String baseName() {
        return this instanceof PolymorphicScope
                ? ((PolymorphicScope) this).getBaseClass().getSimpleName() : getClass().getSimpleName();
    }
}
