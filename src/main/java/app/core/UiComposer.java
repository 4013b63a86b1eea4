package app.core;

/**
 * The composer as the screener's content lambdas (LambdaDispatcher 3, 5, 25, 27, 28) call it:
 * {@link Composer} with the layout node it is building ({@link #prepare}, {@link #bindDispatcher}
 * or {@link #dispatchNow}, {@link #setEnabled}), the values provided around it
 * ({@link #getValue}) and the texts, buttons and options it shows. Implemented by the
 * composition runtime.
 */
public abstract class UiComposer extends Composer {
    /** A hash of the keys of the groups enclosing the current position. */
    public long startTime;
    /** True while the current group is being inserted for the first time. */
    public boolean isReady;

    /** {@link #shouldExecute}. */
    public boolean check(int flags, boolean parametersChanged) {
        return shouldExecute(flags, parametersChanged);
    }

    /** {@link #skipToGroupEnd}. */
    public void cancel() {
        skipToGroupEnd();
    }

    /** Whether value changed since the last composition (compared by identity). */
    public boolean needsRefresh(Object value) {
        return changed(value);
    }

    /** {@link #rememberedValue}. */
    public Object getCached() {
        return rememberedValue();
    }

    /** {@link #updateRememberedValue}. */
    public void cache(Object value) {
        updateRememberedValue(value);
    }

    /** The values provided around the current position (the composition locals). */
    public abstract DeviceState getDevice();

    /** The value of key provided around the current position. */
    public abstract Object getValue(LocalKey key);

    /** Starts a layout node that may be reused. */
    public abstract void prepare();

    /** Creates the node with dispatcher (while inserting). */
    public abstract void bindDispatcher(StepDispatcher dispatcher);

    /** Uses the node that is already there. */
    public abstract void dispatchNow();

    /** Writes value to the current node with what key sets. */
    public abstract void set(StepKey key, Object value);

    /** Ends the current node (ended true). */
    public abstract void setEnabled(boolean ended);

    /** A text in a style (descriptor) and colour (a packed colour). */
    public abstract void text(CharSequence text, long color, Descriptor descriptor);

    /** A button with label; onClick runs when it is pressed while enabled. */
    public abstract void button(CharSequence label, boolean enabled, Object onClick);

    /** A choice of a list, shown selected or not; onClick runs when it is tapped. */
    public abstract void option(CharSequence label, boolean selected, Object onClick);
}
