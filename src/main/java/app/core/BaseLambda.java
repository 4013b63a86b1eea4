package app.core;

/**
 * A reference to a method bound to its receiver, as Kotlin compiles {@code receiver::method}: the
 * arity, the receiver ({@link #state}), the declaring class, the method's name and signature, its
 * flags, and which of the references sharing this class it is. (Kotlin's own FunctionReferenceImpl
 * is a raw kotlin.Function, which Java cannot join with a typed function interface.)
 */
public abstract class BaseLambda {
    public final int arity;
    /** The receiver the referenced method runs on. */
    public final Object state;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;
    public final int id;

    public BaseLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, int id) {
        this.arity = arity;
        this.state = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
        this.id = id;
    }
}
