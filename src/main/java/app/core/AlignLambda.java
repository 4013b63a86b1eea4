package app.core;

/**
 * Where a group of children sits in the space left over (Compose alignment lambdas), given the
 * leftover size and the layout direction. Kind 25 centres it: half the leftover.
 */
public final class AlignLambda implements CoroutineFunction {
    public final int kind;

    public AlignLambda(int kind) {
        this.kind = kind;
    }

    /** The offset for leftover size (an Integer) in layout direction. */
    @Override
    public Object invoke(Object size, Object direction) {
        return Math.round(((Integer) size) / 2f);
    }
}
