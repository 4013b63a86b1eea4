package app.core;

import kotlin.reflect.KProperty;

import dralalio.launcher.onboarding.privacy_prompt.OnboardingAnalyticsPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;

public final class AnalyticsPreferencesStore {
   public Listener onSavedListener;
   public final Instance serializer;
   public final AnalyticsPreferencesStorage storage;
   public final AnalyticsConsentContract scope;

   public AnalyticsPreferencesStore(HandlerRegistry registry, Instance serializer, AnalyticsPreferencesStorage storage, AnalyticsConsentContract scope) {
      this.serializer = serializer;
      this.storage = storage;
      this.scope = scope;
      // This builds a one-entry table in which ScopeKey's only event, EventKey, is handled by the
      // StoreTask/StoreStep pair. Both maps are made read-only.
      Map groups = new LinkedHashMap();
      ScopeKey scopeKey = ScopeKey.INSTANCE;
      Map pairs = new LinkedHashMap();
      EventKey eventKey = EventKey.INSTANCE;
      HandlerPairBuilder builder = new HandlerPairBuilder();
      builder.first = new StoreTask(this, null, 4);
      builder.second = new StoreStep(this, null, 10);
      pairs.put(eventKey, new HandlerPair(builder.first, builder.second));
      groups.put(scopeKey, new HandlerGroup(null, null, MapHelpers.toReadOnly(pairs)));
      // Registration requires the registry to be a DefaultHandlerRegistry, otherwise the cast
      // throws.
      HandlerTable table = new HandlerTable(MapHelpers.toReadOnly(groups));
      ((DefaultHandlerRegistry)registry).register(table);
   }

   public final void saveAnalyticsPreferences(OnboardingAnalyticsPreferences preferences) {
      // The storage must be an OnboardingAnalyticsPreferences2, otherwise the cast throws.
      OnboardingAnalyticsPreferences2 prefs = (OnboardingAnalyticsPreferences2)this.storage;
      String json = prefs.scope.encodeToString((KSerializer)OnboardingAnalyticsPreferences.Companion.serializer(), preferences);
      StringPreference stored = prefs.storedPreferences;
      KProperty property = OnboardingAnalyticsPreferences2.propertyDelegates[0];
      stored.set(json);
      // The listener runs only after the encoded string is stored. A null listener means there is
      // no notification.
      Listener listener = this.onSavedListener;
      if(listener != null) {
         listener.onSaved();
      }

   }
}
