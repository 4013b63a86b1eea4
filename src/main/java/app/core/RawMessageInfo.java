package app.core;

/**
 * The schema of a generated message as the code generator writes it (protobuf's RawMessageInfo):
 * the default instance, the encoded field info and the objects it refers to.
 */
public final class RawMessageInfo {
    public final ParentContext defaultInstance;
    public final String info;
    public final Object[] objects;

    public RawMessageInfo(ParentContext defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
