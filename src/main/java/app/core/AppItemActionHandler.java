/*
 * Handles a click on one row of the item details dialog by turning the row's action label into an
 * effect on the dialog's shared collaborators. invoke reads the action, the clicked row and the
 * anchor view, then pulls the stores, scopes, preferences and logger from the ItemDetailsDialog
 * held in state. Checkbox rows toggle the item in the toggled-items set, but only for pro users.
 * Every other row is logged, may send an analytics event, and then runs its label's branch:
 * opening activities, changing favorites or blacklists, dispatching tasks or launching jobs in the
 * dialog scope. Branches that break end with valueSource.update(); branches that return skip it.
 */
package app.core;

import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.UserHandle;
import android.view.View;
import android.widget.Toast;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.settings.SettingsActivity;

import java.io.File;
import java.util.Collections;
import java.util.Set;

/**
 * The inherited state field must hold an ItemDetailsDialog, because invoke casts it without
 * checking.
 */
public final class AppItemActionHandler extends BaseLambda implements ButtonClickListener {
    /**
     * All seven arguments go unchanged to BaseLambda.
     */
    public AppItemActionHandler(final int invokeSuspend, final Object o, final Class clazz, final String s, final String s2, final int n, final int n2) {
        super(invokeSuspend, o, clazz, s, s2, n, n2);
    }

    /**
     * Takes the DetailsAction as o, the clicked row as o2 and the anchor view as o3. It returns
     * VoidResult.INSTANCE on handled paths, and null only if a no-branch or failed-requirement
     * call comes back instead of stopping.
     */
    @Override
    public final Object invoke(final Object o, Object o2, Object o3) {
        final DetailsAction action = (DetailsAction) o;
        final View view = (View) o3;
        final ItemDetailsDialog ui = (ItemDetailsDialog) this.state;
        final ResetAction resetState = ui.resetState;
        final TaskScope scope = ui.scope;
        final ValueSource valueSource = ui.valueSource;
        final ErrorReporter errorReporter = ui.errorReporter;
        final Context context = ui.context;
        final SharedPreferences prefs = ui.prefs;
        final AppScope2 appScope = ui.appScope;
        final ActionLogger logger = ui.logger;
        final ItemSource itemSource = ui.itemSource;
        final ShortcutInfo3 itemInfo = ui.itemInfo;
        final ActionLabel label = action.label;
        // A disabled action does nothing at all, not even the final refresh.
        if (!action.isEnabled()) {
            return VoidResult.INSTANCE;
        }
        // The row's type picks the path: a CheckableRow goes to the toggle switch, and any other
        // row goes to the click switch.
        if (o2 instanceof CheckableRow) {
            // The box is read before anything changes. An unchecked box adds the item and logs
            // code 6, and a checked box removes it and logs code 7.
            final boolean checked = ((CheckableRow) o2).checkBox.isChecked();
            switch (DialogActionKt.$SwitchMap$app$core$ActionLabel[label.ordinal()]) {
                case 15: {
                    // Without pro the sets stay untouched and the upgrade screen opens instead,
                    // but the refresh at the end still runs.
                    if (((SettingsSource) ui.settingsSource).currentState().isPro) {
                        if (!checked) {
                            final FeedEntry toggledItems = ((ItemStore) itemSource).toggledItems;
                            toggledItems.add(itemInfo);
                        }
                        else {
                            ((ItemStore) itemSource).toggledItems.remove(itemInfo);
                        }
                        int n3;
                        if (checked) {
                            n3 = 7;
                        }
                        else {
                            n3 = 6;
                        }
                        logger.invoke(n3, label.mode);
                        // The row is rebound only after the set has changed.
                        action.bindRow((ActionRow) o2);
                        break;
                    }
                    ((ProPurchaseService) ui.purchaseService).showUpgrade(null, 1);
                    break;
                }
                // Any label other than this one on a checkable row ends in noBranchMatched.
                default: {
                    WhenErrors.noBranchMatched(label);
                    return null;
                }
            }
        }
        else {
            // Every non-checkbox click is logged with code 5 before analytics and before its
            // effect.
            logger.invoke(5, label.mode);
            String s;
            // The event name is chosen by ordinal, and some ordinals share one: 7 and 11 both send
            // the favorites-add name, and 8 and 9 both send the shortcut-add name. Ordinals not
            // listed leave s null, so no event is sent.
            switch (label.ordinal()) {
                case 4:
                    s = "details_mu_bl_add";
                    break;
                case 5:
                    s = "details_mu_bl_remove";
                    break;
                case 6:
                    s = "details_blacklist_remove";
                    break;
                case 7:
                case 11:
                    s = "details_favorites_add";
                    break;
                case 8:
                case 9:
                    s = "details_shortcut_add";
                    break;
                case 10:
                    s = "details_favorites_edit";
                    break;
                case 12:
                    s = "details_favorites_remove";
                    break;
                case 13:
                    s = "details_app_info";
                    break;
                case 14:
                    s = "details_usage_stats";
                    break;
                case 15:
                    s = "details_add_to_category";
                    break;
                case 16:
                    s = "details_blacklist_add";
                    break;
                case 18:
                    s = "details_uninstall";
                    break;
                case 20:
                    s = "details_media_expanded";
                    break;
                default:
                    s = null;
                    break;
            }
            if (s != null) {
                AnalyticsExtensions.track(AnalyticsEvent.Companion, s);
            }
            // Cases that return early skip the value refresh after the switch.
            switch (label.ordinal()) {
                // An ordinal with no branch below ends in noBranchMatched.
                default: {
                    WhenErrors.noBranchMatched(label);
                    return null;
                }
                case 1: {
                    final String packageName = itemInfo.ref.packageName;
                    final Context ctx2 = context;
                    final View anchorView2 = view;
                    final Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(new Uri.Builder().scheme("market").authority("details").appendQueryParameter("id", packageName).build());
                    intent.putExtra("android.intent.extra.REFERRER", new Uri.Builder().scheme("android-app").authority(ctx2.getPackageName()).build());
                    ActivityOpener.start(intent, ctx2, anchorView2);
                    break;
                }
                // Marks the logger as primary user before dispatching UI task 19, then returns
                // without the refresh.
                case 21:
                case 38: {
                    logger.isPrimaryUser = true;
                    AppScope2.dispatch(appScope, new UiTask(19, ui));
                    return VoidResult.INSTANCE;
                }
                case 2:
                case 3:
                case 37: {
                    final ActivityMsg persistence = ui.persistence;
                    // For EDIT_PARENT_POP_UP the target is the parent item of the popup, so
                    // persistence must then be a ParentPopupMsg. The other two labels edit the
                    // current item.
                    final ShortcutInfo3 target = (label == ActionLabel.EDIT_PARENT_POP_UP) ? ((ParentPopupMsg) persistence).parentItem : persistence.currentItem();
                    logger.state = null;
                    LoadGateway.launch(scope, null, 0, new UiActionTask(ui, target, null, 6), 3);
                    break;
                }
                // Ordinals 26, 27 and 25 dispatch the same prefs task with modes 0, 2 and 1, and
                // none of them refresh.
                case 26: {
                    AppScope2.dispatch(appScope, new PrefsTask(prefs, 0));
                    return VoidResult.INSTANCE;
                }
                case 27: {
                    AppScope2.dispatch(appScope, new PrefsTask(prefs, 2));
                    return VoidResult.INSTANCE;
                }
                case 25: {
                    AppScope2.dispatch(appScope, new PrefsTask(prefs, 1));
                    return VoidResult.INSTANCE;
                }
                case 16:
                case 39: {
                    AppScope2.dispatch(appScope, new ItemTask(25, itemInfo, itemSource));
                    break;
                }
                // Ordinals 4 and 5 add the item to and remove it from the muted blacklist, and
                // ordinal 6 removes it from the main blacklist.
                case 4: {
                    final FeedEntry mutedBlacklist = ((ItemStore) itemSource).mutedBlacklist;
                    mutedBlacklist.add(itemInfo);
                    break;
                }
                case 5: {
                    ((ItemStore) itemSource).mutedBlacklist.remove(itemInfo);
                    break;
                }
                case 6: {
                    ((ItemStore) itemSource).blacklist.remove(itemInfo);
                    break;
                }
                case 18:
                case 31: {
                    LoadGateway.launch(scope, null, 0, new UiActionJob(ui, null, 2), 3);
                    break;
                }
                case 13: {
                    final AppLauncher appLauncher = ui.appLauncher;
                    final Rect bounds = ViewUtils.boundsOnScreen(view);
                    final int measuredWidth = view.getMeasuredWidth();
                    final int measuredHeight = view.getMeasuredHeight();
                    // The scale-up animation starts from a square of side min(width, height),
                    // centred along the longer side. A 200×100 view gives a 100 square at x offset
                    // 50, and a 100×300 view gives a 100 square at y offset 100.
                    final ActivityOptions options = (measuredWidth >= measuredHeight) ? ActivityOptions.makeScaleUpAnimation(view, (measuredWidth - measuredHeight) / 2, 0, measuredHeight, measuredHeight) : ActivityOptions.makeScaleUpAnimation(view, 0, (measuredHeight - measuredWidth) / 2, measuredWidth, measuredWidth);
                    itemInfo.openAppInfo(appLauncher, bounds, ActivityOpener.toBundle(options));
                    break;
                }
                case 43: {
                    ((LaunchHelper) ui.launchHelper.getValue()).opener.open(view);
                    break;
                }
                // Adding a favorite also clears the logger state and resets, which ordinal 10 does
                // without adding anything.
                case 11:
                case 7: {
                    final FeedEntry favorites = ((ItemStore) itemSource).favorites;
                    favorites.add(itemInfo);
                    logger.state = null;
                    resetState.reset();
                    break;
                }
                case 10: {
                    logger.state = null;
                    resetState.reset();
                    break;
                }
                case 12: {
                    ((ItemStore) itemSource).favorites.remove(itemInfo);
                    break;
                }
                // Only an AppEntry is allowed here, and any other item fails the requirement. A
                // null usage-stats intent shows the unknown-error toast instead of opening
                // anything.
                case 14: {
                    if (itemInfo instanceof AppEntry) {
                        final Intent intent2 = (Intent) itemInfo.usageStatsIntent.getValue();
                        final Context itemContext = context;
                        if (intent2 != null) {
                            ActivityOpener.start(intent2, itemContext, view);
                            break;
                        }
                        Toast.makeText(itemContext, R.string.error_unknown, 0).show();
                        break;
                    }
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // Ordinal 15 launches job mode 0 and returns, so unlike most jobs it skips the
                // immediate refresh.
                case 15: {
                    LoadGateway.launch(scope, null, 0, new UiActionJob(ui, null, 0), 3);
                    return VoidResult.INSTANCE;
                }
                case 19: {
                    // The package is keyed by its name together with the serial number of its user
                    // profile, so the same package installed in two profiles gives two different
                    // keys.
                    final UserRef ref = itemInfo.ref;
                    final String refPackageName = ref.packageName;
                    final ProfileSource profileSource = ui.profileSource;
                    final UserHandle user = ref.user;
                    final long serial = ((ProfileHost) profileSource).userSerial(user);
                    final DataContext holder = ui.state;
                    final Set set = Collections.singleton(new PackageKey(refPackageName, serial));
                    new PackageTask(set, holder.scope, holder.repository, holder.database, holder.notifier, 1);
                    break;
                }
                case 42: {
                    SettingsActivity.Companion.start(context, view, null);
                    break;
                }
                case 33: {
                    ui.showList(((ItemStore) itemSource).secondaryEntries);
                    break;
                }
                case 32: {
                    ui.showList(((ItemStore) itemSource).primaryEntries);
                    break;
                }
                // Ordinals 30 and 9 hand the action itself to task mode 8, while ordinal 8
                // launches job mode 1 and returns without refreshing.
                case 30:
                case 9: {
                    LoadGateway.launch(scope, null, 0, new UiActionTask(ui, action, null, 8), 3);
                    break;
                }
                case 8: {
                    LoadGateway.launch(scope, null, 0, new UiActionJob(ui, null, 1), 3);
                    return VoidResult.INSTANCE;
                }
                // Ordinal 24 is allowed only for a NestedItem, and any other item fails the
                // requirement.
                case 24: {
                    if (itemInfo instanceof NestedItem) {
                        LoadGateway.launch(scope, null, 0, new UiActionJob(ui, null, 3), 3);
                        break;
                    }
                    Checks.fail("Failed requirement.");
                    return null;
                }
                // For a nested item, the parent dialog must be a SubmittingState: it is flagged to
                // close and refreshed right away. A parent of any other kind is reported as an
                // IllegalStateException and nothing closes. A top-level item opens a fresh dialog
                // from the factory instead. Every one of these paths returns.
                case 22:
                case 23: {
                    if (itemInfo instanceof NestedItem) {
                        if (((NestedItem) itemInfo).isNested()) {
                            final ValueEntry parentDialog = logger.parentDialog();
                            if (parentDialog instanceof SubmittingState) {
                                ((SubmittingState) parentDialog).closeRequested = true;
                                valueSource.update();
                                return VoidResult.INSTANCE;
                            }
                            final String message = "Parent dialog not a popup but " + parentDialog;
                            ErrorReporter.report(errorReporter, new IllegalStateException(message));
                            return VoidResult.INSTANCE;
                        }
                        AppScope2.open(appScope, ui.dialogFactory.create());
                        return VoidResult.INSTANCE;
                    }
                    Checks.fail("Failed requirement.");
                    return null;
                }
                case 28: {
                    LoadGateway.launch(scope, null, 0, new UiActionJob(ui, null, 4), 3);
                    break;
                }
                case 29: {
                    LoadGateway.launch(scope, null, 0, new UiActionTask(ui, null, 9), 3);
                    break;
                }
                case 34: {
                    // The flag is true only when the stored FAB icon type is 2. A missing key
                    // counts as 1, so it gives false.
                    final boolean b = prefs.getInt("dralalio.launcher.key.FAB_ICON_TYPE", 1) == 2;
                    AppScope2.dispatch(appScope, new DialogActionHandler(ui, b, 1));
                    return VoidResult.INSTANCE;
                }
                case 35: {
                    ui.editSession.end();
                    return VoidResult.INSTANCE;
                }
                // The APK path comes from the package's public source dir. A missing file or an
                // unknown package is reported to errorReporter rather than thrown, and both cases
                // fall through to the refresh.
                case 40: {
                    try {
                        final String publicSourceDir = PackageLookup.applicationInfo(context.getPackageManager(), itemInfo.ref.packageName, false).publicSourceDir;
                        final File apkFile = new File(publicSourceDir);
                        if (apkFile.exists()) {
                            LoadGateway.launch(scope, null, 0, new UiActionTask(ui, apkFile, null, 7), 3);
                            break;
                        }
                        ErrorReporter.report(errorReporter, new IllegalStateException("APK file not found"));
                        break;
                    }
                    catch (PackageManager.NameNotFoundException e) {
                        ErrorReporter.report(errorReporter, e);
                        break;
                    }
                }
            }
        }
        // Reached by every branch that breaks, so the dialog re-reads its values after the change.
        valueSource.update();
        return VoidResult.INSTANCE;
    }
}
