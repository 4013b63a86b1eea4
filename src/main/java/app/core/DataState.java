package app.core;

/** A data store state holding the value read or written last, at write [version] (DataStore's Data state). */
public final class DataState extends StoreState {
    public final Object value;

    public DataState(Object value, int version) {
        super(version);
        this.value = value;
    }
}
