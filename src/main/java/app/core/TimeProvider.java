package app.core;

/**
 * The wall clock, bound with the qualifier "upstream" (LauncherTask case 25).
 */
public final class TimeProvider implements PolymorphicScopeImpl {
    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
