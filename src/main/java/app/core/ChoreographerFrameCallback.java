package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame callbacks waiting for the next frame of a UI thread's choreographer; the list is
 * guarded by {@link #descriptor}.
 */
public class ChoreographerFrameCallback {
    public final Object descriptor = new Object();
    public final List<FrameCallback> callbacks = new ArrayList<>();
}
