package app.core;

/**
 * The pointer input modifier (Compose's pointerInput(key1, key2, handler)): handler restarts when
 * key1 or key2 changes. Bits of defaults mark arguments left at their defaults (2 key2).
 */
public final class PointerInputNode extends Key {
    public final Object key1;
    public final Object key2;
    public final PointerInputEventHandler handler;

    public PointerInputNode(Object key1, Object key2, PointerInputEventHandler handler, int defaults) {
        super(Key.EMPTY, "pointerInput", new Object[] {key1, (defaults & 2) != 0 ? null : key2, handler});
        this.key1 = key1;
        this.key2 = (defaults & 2) != 0 ? null : key2;
        this.handler = handler;
    }
}
