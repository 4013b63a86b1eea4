package app.core;

import java.util.List;

/** A touch event as the platform reported it: its pointers ({@link PointerData}). */
public final class PointerInputBatch {
    public final List pointers;

    public PointerInputBatch(List pointers) {
        this.pointers = pointers;
    }
}
