package app.core;

/**
 * The marker {@link FlowOperators#IDLE_TOKEN}: stands for "idle", told apart by identity
 * (kotlinx.coroutines' internal Symbol).
 */
public final class IdleToken {
    @Override
    public String toString() {
        return "<IDLE>";
    }
}
