package app.core;

import java.util.Collections;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The notifications the launcher currently holds, as a list of {@link NotificationItem}s in
 * {@link #flow}; observers see each new list.
 */
public final class NotificationFeed {
    public final MutableStateFlow flow = StateFlowKt.MutableStateFlow(Collections.emptyList());
}
