/*
 * Defines a value class with no state, whose equals and hashCode compare and hash only fixed float
 * constants, so any two instances are equal and share one hash.
 */
package app.core;

/**
 * Value object whose fields all have fixed default values, so all instances are equal.
 */
public final class IdentityMatrix {

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IdentityMatrix)) return false;
        // Each comparison pairs a constant with itself, so every IdentityMatrix passed here yields
        // true.
        return FloatCompare.equal(0.0f, 0.0f) &&
               FloatCompare.equal(0.0f, 0.0f) &&
               FloatCompare.equal(0.0f, 0.0f) &&
               FloatCompare.equal(1.0f, 1.0f) &&
               FloatCompare.equal(0.0f, 0.0f);

    }

    @Override
    public final int hashCode() {
        // Built only from constants, so the result is the same for every instance.
        int result = HashCodes.combine(1.0f,
                HashCodes.combine(0.0f, HashCodes.combine(0.0f, Float.hashCode(0.0f) * 31, 31), 31), 31);
        return Float.hashCode(0.0f) + result;
    }
}
