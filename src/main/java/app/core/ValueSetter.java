/*
 * Collects flow values by writing each one into a ValueBox and returning UnitValue at once, so
 * emit never suspends.
 */
package app.core;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class ValueSetter implements FlowCollector {
    public final ValueBox box;
    public final int index;

    public ValueSetter(ValueBox box, int index) {
        this.index = index;
        this.box = box;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // index only selects a branch, and both branches store the value the same way.
        switch (this.index) {
            case 0:
                this.box.setValue(obj);
                return UnitValue.INSTANCE;
            default:
                this.box.setValue(obj);
                return UnitValue.INSTANCE;
        }
    }

}
