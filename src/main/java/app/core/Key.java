package app.core;

import java.util.Arrays;

/**
 * A modifier chain (Compose's Modifier): each link names one element and its arguments, applied
 * after the links before it. {@link #EMPTY} is the empty chain.
 */
public class Key {
    public static final Key EMPTY = new Key(null, null, new Object[0]);

    public final Key outer;
    public final String element;
    public final Object[] args;

    public Key(Key outer, String element, Object[] args) {
        this.outer = outer;
        this.element = element;
        this.args = args;
    }

    /** This chain followed by element. */
    public Key then(String element, Object... args) {
        return new Key(this, element, args);
    }

    /** This chain followed by other's links (Compose's Modifier.then). Added by ext. */
    public Key then(Key other) {
        if (other == null || other.element == null) {
            return this;
        }
        return new Key(then(other.outer), other.element, other.args);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Key)) {
            return false;
        }
        Key key = (Key) other;
        return java.util.Objects.equals(outer, key.outer) && java.util.Objects.equals(element, key.element)
                && Arrays.equals(args, key.args);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(outer, element) * 31 + Arrays.hashCode(args);
    }
}
