package app.core;

/**
 * Writes a switch's new state into a yes/no cell, built as {@code new FlagSetter(flag, kind)}:
 * kind 0 the optional analytics of the privacy dialog, kind 1 its functional analytics.
 */
public final class FlagSetter implements Action {
    public final DecodeResult flag;
    public final int kind;

    public FlagSetter(DecodeResult flag, int kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object checked) {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("No flag setter " + kind);
        }
        flag.value = (Boolean) checked;
        return UnitValue.INSTANCE;
    }
}
