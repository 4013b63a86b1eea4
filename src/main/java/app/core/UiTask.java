package app.core;

import android.os.UserHandle;

import dralalio.launcher.R;

/**
 * Contents of the item dialogs' small follow-up dialogs, picked by kind (a function of the
 * DialogBuilder). Kind 19 tells which user profile the dialog's item belongs to.
 */
public final class UiTask implements ActionFunction {
    private final int kind;
    private final ItemDetailsDialog ui;

    public UiTask(int kind, ItemDetailsDialog ui) {
        this.kind = kind;
        this.ui = ui;
    }

    @Override
    public Object invoke(Object argument) {
        if (kind != 19) {
            throw new IllegalStateException("No dialog " + kind);
        }
        DialogBuilder dialog = (DialogBuilder) argument;
        UserHandle user = ui.itemInfo.itemUser;
        UserType type = ((ProfileHost) ui.profileSource).getUserType(user);
        int message = type == UserType.PRIMARY ? R.string.item_profile_personal
                : type == UserType.PRIVATE_SPACE ? R.string.item_profile_private_space : R.string.item_profile_work;
        dialog.setTitle(ui.itemInfo instanceof AppEntry ? ((AppEntry) ui.itemInfo).label : ui.itemInfo.packageName);
        DialogBuilder.setMessage(dialog, dialog.context.getText(message), 0);
        return kotlin.Unit.INSTANCE;
    }
}
