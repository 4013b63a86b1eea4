package app.core;

/**
 * Restores a colour saved by {@link Origin}: {@code false} is the unspecified colour, an Integer an
 * ARGB colour.
 */
public final class OriginValue implements ActionFunction {
    public static final OriginValue INSTANCE = new OriginValue();

    private OriginValue() {
    }

    @Override
    public Object invoke(Object saved) {
        if (Boolean.FALSE.equals(saved)) {
            return new LongCompare(LongCompare.ZERO);
        }
        return new LongCompare(TimeConverter.toLong((Integer) saved));
    }
}
