package app.core;

/**
 * Dialog content that is one positive button: its label (a string resource) and its handler.
 * flags are DialogBuilder.setPositiveButton's flag bits.
 */
public final class DialogButton implements ActionFunction {
    public final int labelRes;
    public final ButtonClickListener listener;
    public final int flags;

    public DialogButton(int labelRes, ButtonClickListener listener, int flags) {
        this.labelRes = labelRes;
        this.listener = listener;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object obj) {
        DialogBuilder builder = (DialogBuilder) obj;
        DialogBuilder.setPositiveButton(builder, builder.context.getString(labelRes), null, false, true, null, listener, flags);
        return UnitValue.INSTANCE;
    }
}
