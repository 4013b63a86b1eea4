package app.core;

/**
 * A marker value told apart by identity (kotlinx.coroutines' internal Symbol), e.g.
 * {@link FlowOperators#UNSET_VALUE}, the context a {@link ConfigHolder} starts with.
 */
public final class SymbolMarker implements ConfigContext {
    /** Which marker this is; 1 for the unset value. */
    public final int kind;

    public SymbolMarker(int kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<UNSET>";
    }
}
