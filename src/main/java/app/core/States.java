package app.core;

/** State holders. */
public final class States {
    private States() {
    }

    /** A new mutable state holding value. */
    public static MutableValue mutableStateOf(Object value) {
        return new MutableValue(value);
    }

    /** A state whose value is calculation's result at each read (Compose's derivedStateOf). Added by ext. */
    public static MutableValue derivedStateOf(kotlin.jvm.functions.Function0 calculation) {
        return new ComputedState(calculation);
    }
}
