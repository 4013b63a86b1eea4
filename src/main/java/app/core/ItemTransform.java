package app.core;

/** An item that may be drawn transformed: its transforms, or null when it has none. */
public interface ItemTransform {
    TransformPair getTransform();
}
