/*
 * Persists the onboarding analytics choices and, at construction, registers a one-entry phase
 * table with the given registry. saveAnalyticsPreferences encodes the preferences to a JSON string
 * using the storage's own JSON scope. It writes that string into the storage's analyticsSelection
 * preference and then notifies onSavedListener. The constructor's table is built before any save,
 * so registration does not depend on saved state.
 */
package app.core;

import kotlin.reflect.KProperty;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;

public final class AnalyticsPreferencesStore {
   /**
    * Optional callback; when null, a save completes without any notification.
    */
   public Listener onSavedListener;
   public final Instance serializer;
   public final OnboardingPreferences storage;
   public final AnalyticsConsentContract scope;

   public AnalyticsPreferencesStore(RegistryHost registry, Instance serializer, OnboardingPreferences storage, AnalyticsConsentContract scope) {
      this.serializer = serializer;
      this.storage = storage;
      this.scope = scope;
      // This builds a one-entry table in which the START phase's only slot, DEFAULT, is handled by
      // the StoreTask/StoreStep pair. Both maps are made read-only.
      Map groups = new LinkedHashMap();
      Phase scopeKey = Phase.START;
      Map pairs = new LinkedHashMap();
      Slot eventKey = Slot.DEFAULT;
      TransitionBuilder builder = new TransitionBuilder();
      builder.first = new StoreTask(this, null, 4);
      builder.second = new StoreStep(this, null, 10);
      pairs.put(eventKey, new TaskPair(builder.first, builder.second));
      groups.put(scopeKey, new PhaseBinding(null, null, Collections.unmodifiableMap(pairs)));
      // Registration comes last, once both maps are read-only.
      SlotState table = new SlotState(Collections.unmodifiableMap(groups));
      registry.register(table);
   }

   public final void saveAnalyticsPreferences(OnboardingAnalyticsPreferences preferences) {
      // The injected storage must actually be an OnboardingAnalyticsPreferences2, or this cast
      // throws ClassCastException.
      OnboardingAnalyticsPreferences2 prefs = (OnboardingAnalyticsPreferences2)this.storage;
      String json = prefs.scope.encodeToString((KSerializer)OnboardingAnalyticsPreferences.Companion.serializer(), preferences);
      BooleanPreference stored = prefs.analyticsSelection;
      KProperty property = OnboardingAnalyticsPreferences2.propertyDelegates[0];
      stored.set(json);
      // The listener runs only after the JSON has been handed to the preference.
      Listener listener = this.onSavedListener;
      if(listener != null) {
         listener.dismiss();
      }

   }
}
