package app.core;

/** Updates one property of a layout node (the blocks of Compose's Updater.set). */
public interface NodeSetter {
    void set(Object node, Object value);
}
