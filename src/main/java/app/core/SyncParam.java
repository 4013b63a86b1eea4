package app.core;

/**
 * A parameter of a sync step; its property is read as a number.
 */
public class SyncParam {
    public final Object property;

    public SyncParam(Object property) {
        this.property = property;
    }
}
