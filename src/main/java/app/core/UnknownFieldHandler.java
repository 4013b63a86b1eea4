package app.core;

import kotlinx.serialization.UnknownFieldException;

/** Rejects an element index a generated deserializer does not know. */
public final class UnknownFieldHandler {
    private UnknownFieldHandler() {
    }

    /** Always throws kotlinx's UnknownFieldException for the index. */
    public static void unknownField(int index) {
        throw new UnknownFieldException(index);
    }
}
