package app.core;

/**
 * Saves a colour (a packed {@link LongCompare}, see {@link TimeConverter}): the unspecified colour
 * as {@code false}, any other as its ARGB int (the upper half of the packed sRGB long).
 */
public final class Origin implements CoroutineFunction {
    public static final Origin INSTANCE = new Origin();

    private Origin() {
    }

    @Override
    public Object invoke(Object key, Object value) {
        long color = ((LongCompare) value).value;
        if (color == LongCompare.ZERO) {
            return false;
        }
        return (int) (color >>> 32);
    }
}
