package app.core;

/**
 * The marker {@link FlowOperators#NO_FLOW}: stands where there is no flow, told apart by identity
 * (kotlinx.coroutines' internal Symbol).
 */
public final class NoFlowMarker {
    @Override
    public String toString() {
        return "<NO_FLOW>";
    }
}
