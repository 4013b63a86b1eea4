package app.core;

/** A factory that makes nothing: asking it gives the unit value. */
public final class NoOpFactory implements Factory<Object> {
    @Override
    public Object invoke() {
        return UnitValue.INSTANCE;
    }
}
