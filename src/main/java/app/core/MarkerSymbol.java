package app.core;

/**
 * A unique marker object told apart by identity (kotlinx.coroutines' internal Symbol), e.g. the
 * NULL / UNINITIALIZED / DONE markers of flows. The name only shows in toString.
 */
public final class MarkerSymbol {
    public final String symbol;
    /** Which kind of marker this is; 1 for a plain named symbol. */
    public final int kind;

    public MarkerSymbol(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
