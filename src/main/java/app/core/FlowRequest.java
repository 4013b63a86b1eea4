package app.core;

import kotlin.jvm.functions.Function0;

/**
 * A request whose body gives its answer when it is run.
 */
public final class FlowRequest {
    public final Function0<Object> body;

    public FlowRequest(Function0<Object> body) {
        this.body = body;
    }
}
