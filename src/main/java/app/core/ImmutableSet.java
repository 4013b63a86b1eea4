package app.core;

import java.io.Serializable;
import java.util.AbstractSet;

/** A set that can't be changed after it is built (as Guava's ImmutableSet). */
public abstract class ImmutableSet extends AbstractSet implements Serializable {
}
