package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Collects the two halves of a {@link TaskPair}: {@link #first} is the suspend task run with the
 * {@link Listener} of its run, {@link #second} the optional suspend action run once that listener
 * is dismissed.
 */
public final class TransitionBuilder {
    public Function2 first;
    public Function1 second;
}
