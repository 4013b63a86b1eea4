package app.core;

/** Turns a modifier into what a layout node stores. */
public final class ModifierMaterializer {
    private ModifierMaterializer() {
    }

    /** key as it is: its links hold no composed elements that would need the composer. */
    public static Key materialize(GroupComposer composer, Key key) {
        return key;
    }
}
