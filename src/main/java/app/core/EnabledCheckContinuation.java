package app.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The launcher's update checks, with the listeners told of their results.
 */
public final class EnabledCheckContinuation implements TaskRunner2 {
    public final List<UpdatesListener> listeners = new CopyOnWriteArrayList<>();
}
