package app.core;

/**
 * Picking an option of an Anycons customisation dialog: the style being edited takes the option
 * and the dialog's preview is made again.
 */
public final class OptionSelectAction implements Action {
    public final Object option;
    public final DataHolder filter;
    public final DialogScope dialog;
    public final PreviewResetHandle preview;
    public final int kind;

    public OptionSelectAction(Object option, DataHolder filter, DialogScope dialog, PreviewResetHandle preview, int kind) {
        this.option = option;
        this.filter = filter;
        this.dialog = dialog;
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object key) {
        filter.value = AnyconsOptions.withOption(filter.value, option);
        preview.reset();
        return UnitValue.INSTANCE;
    }
}
