package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

/**
 * The details dialog of a launcher item (an app, a shortcut, a folder): the item it shows and what
 * its actions work with. {@link AppItemActionHandler} runs the actions of its rows. As a
 * {@link FabState} it is what the floating button's icon dialog reads (the Pro settings and
 * purchase service, and the preferences).
 */
public final class ItemDetailsDialog extends FabState {
    public final Context context;
    public final SharedPreferences prefs;
    public final TaskScope scope;
    /** The dialog source the dialog is shown through; updated after an action. */
    public final ValueSource valueSource;
    /** The dialog source further dialogs are opened through. */
    public final AppScope2 appScope;
    public final ErrorReporter errorReporter;
    public final ResetAction resetState;
    public final ActionLogger logger;
    public final ItemSource itemSource;
    public final ShortcutInfo3 itemInfo;
    /** What the dialog was opened for (a ParentPopupMsg when opened from a folder's popup). */
    public final ActivityMsg persistence;
    public final SettingsSource settingsSource;
    public final ProPurchaseService purchaseService;
    public final AppLauncher appLauncher;
    /** The LaunchHelper, made on first use. */
    public final LazyValue launchHelper;
    public final ProfileSource profileSource;
    public final DataContext state;
    public final DialogFactory dialogFactory;
    public final EditSession editSession;

    public ItemDetailsDialog(Context context, SharedPreferences prefs, TaskScope scope, ValueSource valueSource,
            AppScope2 appScope, ErrorReporter errorReporter, ResetAction resetState, ActionLogger logger,
            ItemSource itemSource, ShortcutInfo3 itemInfo, ActivityMsg persistence, SettingsSource settingsSource,
            ProPurchaseService purchaseService, AppLauncher appLauncher, LazyValue launchHelper,
            ProfileSource profileSource, DataContext state, DialogFactory dialogFactory, EditSession editSession) {
        super(settingsSource, purchaseService, prefs);
        this.context = context;
        this.prefs = prefs;
        this.scope = scope;
        this.valueSource = valueSource;
        this.appScope = appScope;
        this.errorReporter = errorReporter;
        this.resetState = resetState;
        this.logger = logger;
        this.itemSource = itemSource;
        this.itemInfo = itemInfo;
        this.persistence = persistence;
        this.settingsSource = settingsSource;
        this.purchaseService = purchaseService;
        this.appLauncher = appLauncher;
        this.launchHelper = launchHelper;
        this.profileSource = profileSource;
        this.state = state;
        this.dialogFactory = dialogFactory;
        this.editSession = editSession;
    }

    /** Shows a dialog listing the entries' labels. */
    public void showList(List<ShortcutInfo3> entries) {
        StringBuilder text = new StringBuilder();
        for (ShortcutInfo3 entry : entries) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(entry instanceof AppEntry ? ((AppEntry) entry).label : entry.packageName);
        }
        AppScope2.dispatch(appScope, (kotlin.jvm.functions.Function1<Object, Object>) dialog -> {
            DialogBuilder.setMessage((DialogBuilder) dialog, text, 0);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** Makes the content of a fresh details dialog (a function of the DialogBuilder). */
    public interface DialogFactory {
        Object create();
    }

    /** An editing of the item started from the dialog. */
    public interface EditSession {
        void end();
    }
}
