package app.core;

/**
 * The action of a switch in the global settings dialog that also needs the dialog (DispatchLambda
 * 1), called with the switch's new state. Kind 1: hide the status bar. Hiding is stored only
 * where the launcher's data store allows it; elsewhere the switch is turned back off.
 */
public final class DialogSettingsAction implements ActionFunction {
    public final int kind;
    public final WallpaperHolder settings;
    public final HelpDialogSection dialog;

    public DialogSettingsAction(int kind, WallpaperHolder settings, HelpDialogSection dialog) {
        this.kind = kind;
        this.settings = settings;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object checked) {
        if (kind != 1) {
            throw StringUtils.unexpected(kind);
        }
        boolean hide = (Boolean) checked && settings.store.getSettings().enabled;
        settings.statusBarPref.setValue(hide);
        if (hide != (Boolean) checked) {
            // The dialog built the switch as off in this case too; keep its row in step.
            for (Object block : dialog.blocks) {
                if (block instanceof HelpDialogSection.Option && ((HelpDialogSection.Option) block).action == this) {
                    ((HelpDialogSection.Option) block).selected = false;
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
