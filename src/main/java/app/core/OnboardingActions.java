/*
 * Runs the bodies of seventeen small onboarding coroutine steps, with `stateIndex` choosing which
 * body runs and `receiver` holding the object that body reads or changes. `invoke(completion)`
 * builds a fresh instance with the same receiver and index, then calls `invokeSuspend` at once
 * with Unit as the result, so each step completes in one synchronous call. Several steps clear a
 * reference on their receiver, then walk every tracked `HomeActivity` while holding the
 * `ActivityTracker.instance` monitor, and fade out or remove one onboarding fragment found by its
 * tag. The other steps return a stored value, load an app or shortcut icon, log favorites
 * analytics, write onboarding preferences, or build a purchase-screen intent.
 */
package app.core;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import kotlin.coroutines.Continuation;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;

// Several suspend lambdas share this class; stateIndex selects which body runs.
public final class OnboardingActions extends SuspendLambdaBase
        implements Action
{
    /**
     * Picks the branch in both `invokeSuspend` and `invoke`. Values 0 through 15 have their own
     * cases; any other value falls to `default`, which handles the value-prop screener.
     */
    public final int stateIndex;
    /**
     * Cast by each branch to a type fixed by `stateIndex`, for example a `Drawable` for 5 or an
     * `AppIconSource` for 13. Pairing an index with a receiver of another type throws
     * ClassCastException when that branch runs.
     */
    public final Object receiver;

    public OnboardingActions(Object receiver, Continuation completion, int index) {
        super(1, completion);
        this.stateIndex = index;
        this.receiver = receiver;
    }

    /**
     * Body for index 15. It clears the holder's pending reference, then fades out the fragment
     * tagged "onboarding_value_explainer" in every live `HomeActivity`.
     */
    private final Object fadeOutValueExplainer(Object result)
    {
        // Checked before any state is touched, so a failed result stops the step with nothing
        // cleared or faded.
        ResultUtils.throwOnFailure(result);
        ((ValueExplainerHolder)this.receiver).pending = null;
        // The tracker's monitor is held for the whole walk, so the iterator is used only inside
        // this block.
        synchronized (ActivityTracker.instance) {
            ActivityIterator iterator = ActivityTracker.newIterator();
            while (iterator.hasNext()) {
                // Entries are weak references. A collected activity gives null, and any
                // non-`HomeActivity` object is turned into null by the `instanceof` check; both
                // are skipped by the null test below.
                Object wrapper = ((WeakReference)iterator.next()).get();
                Object act = (wrapper instanceof HomeActivity) ? wrapper : null;
                HomeActivity activity = (HomeActivity) act;
                if (activity != null) {
                    // Finishing or destroyed activities are skipped, so no fade is started on a
                    // fragment whose host is going away.
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        continue;
                    }
                    Fragment ex = activity.getSupportFragmentManager().findFragmentByTag("onboarding_value_explainer");
                    // A fragment under this tag that isn't a `ValueExplainerFragment` is left
                    // alone.
                    Object fadeTarget = (ex instanceof ValueExplainerFragment) ? ex : null;
                    BaseFragment valueExplainer = (BaseFragment) fadeTarget;
                    if (valueExplainer != null) {
                        // Runs for each live `HomeActivity` that holds the fragment, not only the
                        // first one found.
                        valueExplainer.fadeOut(R.anim.fade_out_fragment);
                    }
                }
            }
        }
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        switch (this.stateIndex)
        {
            case 0:
                ResultUtils.throwOnFailure(result);
                ((PendingTaskHolder)this.receiver).pendingTask = null;
                return UnitValue.INSTANCE;
            case 1:
                ResultUtils.throwOnFailure(result);
                ((NotificationSource) ScopeProvider.getScope(null).get(
                    TypeKeys.of(NotificationSource.class), null, null)).channel
                    .post(NotificationEvent.DEFAULT);
                return UnitValue.INSTANCE;
            case 2:
            {
                ResultUtils.throwOnFailure(result);
                int count = ((CountState)this.receiver).count;
                // Branch 2 returns the receiver's current count, boxed, as the step's result.
                return new Integer(count);
            }
            case 3:
                ResultUtils.throwOnFailure(result);
                return ((ResultHolder)this.receiver).result;
            case 4:
                ResultUtils.throwOnFailure(result);
                ((ExplainerHolder)this.receiver).fragment = null;
                synchronized (ActivityTracker.instance) {
                    ActivityIterator iterator = ActivityTracker.newIterator();
                    while (iterator.hasNext()) {
                        Object wrapper = ((WeakReference)iterator.next()).get();
                        Object act = (wrapper instanceof HomeActivity) ? wrapper : null;
                        HomeActivity activity = (HomeActivity) act;
                        if (activity != null) {
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                continue;
                            }
                            Fragment ex = activity.getSupportFragmentManager().findFragmentByTag("onboarding_get_used_to_it");
                            Object fadeTarget = (ex instanceof GetUsedToItFragment) ? ex : null;
                            BaseFragment getUsedToIt = (BaseFragment) fadeTarget;
                            if (getUsedToIt != null) {
                                getUsedToIt.fadeOut(R.anim.fade_out_fragment);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 5:
                ResultUtils.throwOnFailure(result);
                // Branch 5 returns the receiver itself as the result.
                return (Drawable) this.receiver;
            case 6:
            {
                ResultUtils.throwOnFailure(result);
                FavoritesHolder holder = (FavoritesHolder) this.receiver;
                ((Instance)holder.instance).refresh();
                // The size is read after `refresh()`, so it counts the list as it stands after the
                // refresh. For example, 3 items put value=3 in the bundle.
                int count = ((ListHolder)(ItemSource)holder.source).list.items.size();
                // Logging happens only while the favorite flag is false. With a default locale of
                // en_US or en_GB, `getLanguage()` gives "en", so a second event,
                // "added_to_favorites_english", is logged with the same bundle.
                if (!((OnboardingFlags)holder.state).favorite) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("value", count);
                    AnalyticsCompanion.Companion.getClass();
                    AnalyticsLogger.logEvent(bundle, "added_to_favorites");
                    String lang = Locale.getDefault().getLanguage();
                    if ("en".equals(lang)) {
                        AnalyticsLogger.logEvent(bundle, "added_to_favorites_english");
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 7:
            {
                ResultUtils.throwOnFailure(result);
                OnboardingFlowState holder = (OnboardingFlowState) this.receiver;
                OnboardingFlags flags = (OnboardingFlags) holder.flags;
                // The two preference keys are written only while the favorite flag is false;
                // `apply()` queues the write without blocking this step.
                if (!flags.favorite) {
                    SharedPreferences.Editor editor = ((SharedPreferences) holder.preferences).edit();
                    editor.putInt("dralalio.launcher.key.CHANGELOG_VERSION_CODE", 1627);
                    editor.putInt("dralalio.launcher.key.BOOT_STATE", 1);
                    editor.apply();
                }
                // Cleared whether or not the preferences were written.
                flags.pending = false;
                TimingState timing = (TimingState)(TimingSource) holder.state;
                // Set only when still null, so repeated runs keep the first time.
                // `elapsedRealtime` counts from boot, including deep sleep.
                if (timing.startedAt == null) {
                    timing.startedAt = SystemClock.elapsedRealtime();
                }
                BooleanPreference pref = ((OnboardingAnalyticsPreferences2)(OnboardingPreferences) holder.prefsReader).analyticsSelection;
                KProperty prop = OnboardingAnalyticsPreferences2.propertyDelegates[0];
                // Resets the stored analytics selection to null before the source is marked ready,
                // which happens last in this branch.
                pref.setValue(null);
                ((Instance)holder.source).ready = true;
                return UnitValue.INSTANCE;
            }
            case 8:
                ResultUtils.throwOnFailure(result);
                ((ScreenAction)((ScreenHolder)this.receiver).handler).dispatch();
                return UnitValue.INSTANCE;
            case 9:
            {
                ResultUtils.throwOnFailure(result);
                ListItemHolder holder = (ListItemHolder) this.receiver;
                ((HolderList)holder.list).items.remove(holder);
                ((ItemOwner)holder.owner).observers.add(holder);
                holder.callback = null;
                holder.anchor = null;
                synchronized (ActivityTracker.instance) {
                    ActivityIterator iterator = ActivityTracker.newIterator();
                    while (iterator.hasNext()) {
                        Object wrapper = ((WeakReference)iterator.next()).get();
                        Object act = (wrapper instanceof HomeActivity) ? wrapper : null;
                        HomeActivity activity = (HomeActivity) act;
                        if (activity != null) {
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                continue;
                            }
                            Fragment pay = activity.getSupportFragmentManager().findFragmentByTag("onboarding_paywall_fragment");
                            Object fadeTarget = (pay instanceof PaywallFragment) ? pay : null;
                            BaseFragment paywall = (BaseFragment) fadeTarget;
                            if (paywall != null) {
                                paywall.fadeOut(R.anim.fade_out_fragment);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 10:
                ResultUtils.throwOnFailure(result);
                ((AnalyticsPreferencesStore)this.receiver).onSavedListener = null;
                synchronized (ActivityTracker.instance) {
                    ActivityIterator iterator = ActivityTracker.newIterator();
                    while (iterator.hasNext()) {
                        Object wrapper = ((WeakReference)iterator.next()).get();
                        Object act = (wrapper instanceof HomeActivity) ? wrapper : null;
                        HomeActivity activity = (HomeActivity) act;
                        if (activity != null) {
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                continue;
                            }
                            FragmentManager manager2 = activity.getSupportFragmentManager();
                            // Branch 10 removes whatever fragment carries the privacy-prompt tag,
                            // with no type check, unlike the fade branches.
                            Fragment fragResult2 = manager2.findFragmentByTag("onboarding_privacy_prompt");
                            if (fragResult2 != null) {
                                // The prompt is removed off the back stack, allowing state loss.
                                manager2.beginTransaction().remove(fragResult2).commitAllowingStateLoss();
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            case 11:
            {
                ResultUtils.throwOnFailure(result);
                PurchaseProCompanion companion = PurchaseProActivity.Companion;
                Activity act = ((PaywallHolder)this.receiver).activity;
                companion.getClass();
                // Branch 11 builds an explicit intent for `PurchaseProActivity` from the holder's
                // activity and passes the two, with null, to `ConsentSource.importTheme`. This
                // branch makes no `startActivity` call.
                Intent intent = new Intent(act, PurchaseProActivity.class);
                ConsentSource.importTheme(intent, act, null);
                return UnitValue.INSTANCE;
            }
            case 12:
                ResultUtils.throwOnFailure(result);
                return ((CountHolder)this.receiver).items;
            case 13:
            {
                ResultUtils.throwOnFailure(result);
                AppIconSource entry = (AppIconSource) this.receiver;
                LauncherActivityInfo ai = entry.activityInfo;
                // Branch 13 passes the value from `computeMaxIconSize` to `getIcon`. A security,
                // missing-resource or out-of-range exception leaves `drawable` null, so the step
                // returns null instead of throwing.
                int maxSize = ((IconSizeManager)entry.iconSizeManager).computeMaxIconSize();
                Drawable drawable = null;
                try {
                    drawable = ai.getIcon(maxSize);
                } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException e) {
                    // no icon available; fall through with null
                }
                return drawable;
            }
            case 14:
            {
                ResultUtils.throwOnFailure(result);
                ShortcutIconSource source = (ShortcutIconSource) this.receiver;
                // Branch 14 lets any exception from `loadIcon` propagate, unlike branch 13.
                return source.itemInfo.loadIcon(source.packageManager);
            }
            case 15:
                return fadeOutValueExplainer(result);
            default:
                ResultUtils.throwOnFailure(result);
                ((ValuePropExplainerHolder)this.receiver).fragment = null;
                synchronized (ActivityTracker.instance) {
                    ActivityIterator iterator = ActivityTracker.newIterator();
                    while (iterator.hasNext()) {
                        Object wrapper = ((WeakReference)iterator.next()).get();
                        Object act = (wrapper instanceof HomeActivity) ? wrapper : null;
                        HomeActivity activity = (HomeActivity) act;
                        if (activity != null) {
                            if (activity.isFinishing() || activity.isDestroyed()) {
                                continue;
                            }
                            Fragment ex = activity.getSupportFragmentManager().findFragmentByTag("onboarding_value_prop_screener");
                            Object fadeTarget = (ex instanceof ValuePropScreenerFragment) ? ex : null;
                            BaseFragment screener = (BaseFragment) fadeTarget;
                            if (screener != null) {
                                screener.fadeOut(R.anim.fade_out_fragment);
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object completion) {
        final Continuation c = (Continuation) completion;
        final Unit unit = UnitValue.INSTANCE;
        switch (this.stateIndex) {
            case 0:
                // Branches that only have side effects run the body and return Unit.
                new OnboardingActions((PendingTaskHolder)this.receiver, c, 0).invokeSuspend(unit);
                return unit;
            case 1:
                new OnboardingActions((NotificationRequest)this.receiver, c, 1).invokeSuspend(unit);
                return unit;
            case 2:
                // Branches 2, 3, 12, 13 and 14 return whatever the body returned, for example a
                // null icon from branch 13.
                return new OnboardingActions((CountState)this.receiver, c, 2).invokeSuspend(unit);
            case 3:
                return new OnboardingActions((ResultHolder)this.receiver, c, 3).invokeSuspend(unit);
            case 4:
                new OnboardingActions((ExplainerHolder)this.receiver, c, 4).invokeSuspend(unit);
                return unit;
            case 5:
            {
                Drawable drawable = (Drawable) this.receiver;
                // Branch 5 returns the receiver directly, which is the same result `invokeSuspend`
                // branch 5 would give; the new instance is built but never run.
                new OnboardingActions(drawable, c, 5);
                ResultUtils.throwOnFailure(unit);
                return drawable;
            }
            case 6:
                new OnboardingActions((FavoritesHolder)this.receiver, c, 6).invokeSuspend(unit);
                return unit;
            case 7:
                new OnboardingActions((OnboardingFlowState)this.receiver, c, 7).invokeSuspend(unit);
                return unit;
            case 8:
                new OnboardingActions((ScreenHolder)this.receiver, c, 8).invokeSuspend(unit);
                return unit;
            case 9:
                new OnboardingActions((ListItemHolder)this.receiver, c, 9).invokeSuspend(unit);
                return unit;
            case 10:
                new OnboardingActions((AnalyticsPreferencesStore)this.receiver, c, 10).invokeSuspend(unit);
                return unit;
            case 11:
                new OnboardingActions((PaywallHolder)this.receiver, c, 11).invokeSuspend(unit);
                return unit;
            case 12:
                return new OnboardingActions((CountHolder)this.receiver, c, 12).invokeSuspend(unit);
            case 13:
                return new OnboardingActions((AppIconSource)this.receiver, c, 13).invokeSuspend(unit);
            case 14:
                return new OnboardingActions((ShortcutIconSource)this.receiver, c, 14).invokeSuspend(unit);
            case 15:
                new OnboardingActions((ValueExplainerHolder)this.receiver, c, 15).invokeSuspend(unit);
                return unit;
            default:
                // Passes 16 instead of this `stateIndex`, so the copy lands in `invokeSuspend`'s
                // default branch. For example, `stateIndex` 20 makes a copy with index 16.
                new OnboardingActions((ValuePropExplainerHolder)this.receiver, c, 16).invokeSuspend(unit);
                return unit;
        }
    }

}
