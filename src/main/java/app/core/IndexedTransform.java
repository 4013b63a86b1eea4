/*
 * Adapts a two-argument function call into rendering: invoke casts the first argument to the
 * Composer, checks only that the second is an Integer, and renders IndexedContent with the stored
 * index and factor, returning the Unit instance.
 */
package app.core;

import androidx.compose.runtime.Composer;

public final class IndexedTransform implements CoroutineFunction {
    public final int index;
    public final float factor;

    public IndexedTransform(float f, int i, int i2) {
        this.index = i;
        this.factor = f;
    }

    @Override // app.core.CoroutineFunction
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int flags = ErrorLogger2.adjustFlags(1);
        IndexedContent.render(this.index, this.factor, composer, flags);
        return UnitValue.INSTANCE;
    }
}
