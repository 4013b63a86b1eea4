package app.core;

/**
 * The info of an item's details entry: fourteen values, of which the first two, the eighth and
 * the twelfth are numbers. Each bit of {@code defaults} (bit 0 the first value) set means that
 * value was left out and is 0 or null.
 */
public final class DefaultInfo {
    /** The fourteen values in constructor order. */
    public final Object[] values;

    public DefaultInfo(long v1, long v2, Object v3, Object v4, Object v5, Object v6, Object v7, long v8,
            Object v9, Object v10, Object v11, long v12, Object v13, Object v14, int defaults) {
        Object[] given = {v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13, v14};
        for (int i = 0; i < given.length; i++) {
            if ((defaults & (1 << i)) != 0) {
                given[i] = given[i] instanceof Long ? (Object) 0L : null;
            }
        }
        this.values = given;
    }
}
