/*
 * Holds which settings screen is current and swaps its view into the attached SettingsActivity,
 * logging screen open and close events. The constructor sets WorkRetry limits, resolves
 * ScreenDependencies from the Koin root scope and builds a ScreenTracker, which is also the first
 * state. showScreen replaces the view with a fade and scale-in. It sends an analytics view once
 * per screen name for the life of this model, then calls updateScreenTracking. onCleared closes
 * the current category and releases the tracker.
 */
package app.core;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import dralalio.launcher.analytics.AnalyticsTracker;
import dralalio.launcher.settings.SettingsActivity;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import java.util.LinkedHashSet;

public final class ScreenViewModel extends AndroidViewModel implements KoinComponent {

	public ScreenViewModel(Application application) {
		super(application);
		// These are static fields, so each new instance resets them for the whole process.
		WorkRetry.maxRetries = 2;
		WorkRetry.maxDelayPower = 5;
		// The cast assumes ScreenDependencies is registered in the root scope under this key, with
		// no qualifier or parameters.
		ScreenDependencies dependencies = (ScreenDependencies) GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope().get(ServiceLocator.keyOf(ScreenDependencies.class), null, null);
		tracker = new ScreenTracker(
				dependencies.loggerInternal,
				dependencies.consentChecker,
				dependencies.preferences,
				dependencies.remoteConfig,
				dependencies.windowState,
				dependencies.updater,
				dependencies.screenScope
		);
		// currentScreen stays null until the first updateScreenTracking call, so the first shown
		// screen logs an open with no close before it.
		currentState = tracker;
		trackedScreenNames = new LinkedHashSet<>();
	}
	@Override
	public final Koin getKoin() {
		return GlobalContext.INSTANCE.get();
	}
	public final LinkedHashSet<String> trackedScreenNames;

	@Override
	public final void onCleared() {
		// Passing null logs a close for the current category without opening another.
		updateScreenTracking(null);
		tracker.release();
	}

	public final ScreenTracker tracker;
	@Nullable
	public ScreenBase currentState;
	@Nullable
	public SettingsActivity settingsActivity;
	/**
	 * Categories are compared by reference. Showing the same one twice logs nothing, while going
	 * from A to B logs close A and then open B.
	 */
	public final void updateScreenTracking(@Nullable ScreenBase screenState) {
		FeatureCategory screen = screenState != null ? screenState.category() : null;
		FeatureCategory previousScreen = this.currentScreen;
		if (screen != previousScreen) {

			// Close previous screen
			if (previousScreen != null) {
				InteractionLogger.logScreenEvent(previousScreen.id, "screen_close", previousScreen.name, null);
			}

			this.currentScreen = screen;
			if (screen != null) {
				// Open new screen
				InteractionLogger.logScreenEvent(screen.id, "screen_open", screen.name, null);
			}
		}
	}
	public final void showScreen(@NonNull ShowScreenRequest request) {

		ScreenBase state = (ScreenBase) request.screen;
		this.currentState = state;
		SettingsActivity activity = this.settingsActivity;
		if (activity != null) {
			// The old holder is disposed before the new view is created, so only one screen view
			// is live at a time.
			activity.screenHolder.dispose();
			activity.screenHolder = state.createView(activity, request);
			View view = activity.screenHolder.view;
			// The new view starts transparent and slightly scaled down, then animates to full
			// opacity and scale after a 250 ms delay over 400 ms, drawn on a hardware layer.
			view.setAlpha(0);
			view.setScaleX(0.9345794F);
			view.setScaleY(0.9345794F);
			view.animate()
					.alpha(1)
					.scaleX(1)
					.scaleY(1)
					.setStartDelay(250)
					.setDuration(400)
					.setInterpolator(FadeInterpolator.interpolator)
					.withLayer();
		}
		String screenName = state.screenName;
		// Names are never removed here, so a repeated screen name sends no second analytics view;
		// a null name is never tracked.
		if (screenName != null && !trackedScreenNames.contains(screenName)) {
			trackedScreenNames.add(screenName);
			ScreenAnalytics.trackScreenView(AnalyticsTracker.Companion, screenName);
		}
		updateScreenTracking(state);
	}

	@Nullable
	public FeatureCategory currentScreen;

    public static final ScreenViewModelCompanion Companion = new ScreenViewModelCompanion();

}
