/*
 * Supplies tips for two Android-version events. The constructor creates a boolean preference,
 * false by default, for whether the tip was dismissed, registers this object as a listener on the
 * task runner, and subscribes it to both events. createTip builds the same kind of tip for each
 * event, with a learn-more button and a sun icon, changing only the message and the DismissAction
 * code (0 or 1). shouldShowTip returns false in every branch, and both update callbacks are empty.
 */
package app.core;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import android.content.SharedPreferences;

import dralalio.launcher.R;

public final class UpdatesStoppedTipPresenter implements UpdatesListener, TipProvider {
   public final BooleanPreference dismissed;
   public final TipEventBus eventBus;
   public final DefaultLauncherChecker host;
   /**
    * Holds one entry, the Kotlin property reference for the dismissed flag.
    */
   public static final KProperty[] properties;

   static {
      MutablePropertyReference1Impl dismissedProperty = new MutablePropertyReference1Impl(
         UpdatesStoppedTipPresenter.class, "hasDismissedUpdatesStoppedTip", "getHasDismissedUpdatesStoppedTip()Z", 0
      );
      properties = new KProperty[]{dismissedProperty};
   }

   public UpdatesStoppedTipPresenter(SharedPreferences preferences, TaskRunner2 taskRunner, DefaultLauncherChecker host, TipEventBus eventBus) {
      this.host = host;
      this.eventBus = eventBus;
      // Reads false until a dismissal has been stored under this key.
      this.dismissed = PreferenceFactory.create(preferences, "dralalio.launcher.key.ANDROID_VERSION_UPDATES_STOPPED_TIP_DISMISSED", false);
      ((EnabledCheckContinuation)taskRunner).listeners.add(this);
      // These two events are the only ones createTip and shouldShowTip handle with their own
      // cases.
      eventBus.subscribe(VersionEvent.ANDROID_VERSION_UPDATES_STOPPED, this);
      eventBus.subscribe(VersionEvent.ANDROID_VERSION_UNSUPPORTED, this);
   }

   @Override
   public final Tip createTip(VersionEvent event, TipContext tipContext) {
      switch(event) {
         case ANDROID_VERSION_UPDATES_STOPPED:
            // The tip context's context is cast to TipFactory, so whoever supplies the context
            // must provide that type.
            TipFactory stoppedFactory = (TipFactory)tipContext.context;
            return TipFactory.create(
               stoppedFactory,
               tipContext,
               R.string.android_version_updates_stopped_tip_message,
               null,
               R.string.button_learn_more,
               R.drawable.ic_unthemed_sun_horizon,
               null,
               new DismissAction(this, 0),
               212
            );
         case ANDROID_VERSION_UNSUPPORTED:
            TipFactory unsupportedFactory = (TipFactory)tipContext.context;
            return TipFactory.create(
               unsupportedFactory,
               tipContext,
               R.string.android_version_unsupported_tip_message,
               null,
               R.string.button_learn_more,
               R.drawable.ic_unthemed_sun_horizon,
               null,
               new DismissAction(this, 1),
               212
            );
         // Any other event is passed to ArgumentLog.onUpdatesChanged, and no tip is returned.
         default:
            ArgumentLog.onUpdatesChanged(event);
            return null;
      }
   }

   @Override
   public final void onUpdatesChanged() {
   }

   @Override
   public final void onVersionChanged(boolean first, boolean second) {
   }

   @Override
   public final boolean shouldShowTip(VersionEvent event) {
      switch(event) {
         case ANDROID_VERSION_UPDATES_STOPPED:
         case ANDROID_VERSION_UNSUPPORTED:
            return false;
         default:
            ArgumentLog.onUpdatesChanged(event);
            return false;
      }
   }
}
