/*
 * Runs one of many small callbacks from a single function class, picked by an integer tag fixed at
 * construction. invoke casts the captured state and its argument to the types that tag expects,
 * then runs that branch. The branches build dialog sections, register enter and exit handlers for
 * an onboarding or setup phase, prune a preferences map, fade or offset views, format labels and
 * messages, or hand the argument to a captured function or observer list. Each branch casts
 * without checking, so a tag paired with state of the wrong type fails with ClassCastException on
 * first use. Tags 0 through 28 each have a branch, and any other tag falls to the default observer
 * loop.
 */
package app.core;

import kotlin.reflect.KProperty;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import dralalio.launcher.R;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.niagarald.LauncherDataStore;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeUiState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * One instance stands for one callback: switchId chooses the branch and state carries what that
 * branch needs, so many callbacks share this one class.
 */
public final class DispatchLambda implements ActionFunction {
   /**
    * Fixed for the instance's lifetime; it decides both the branch and the type that state and the
    * argument must have.
    */
   public final int switchId;
   /**
    * Its runtime type depends on switchId, for example a SlideStateFlow for 21, a Ref.IntRef for
    * 11, a Consumer for 17 or an ObserverList for the default branch.
    */
   public final Object state;

   /**
    * Pins the tag to 21, so invoke on this instance resets the given flow to null; the
    * continuation is not stored.
    */
   public DispatchLambda(SlideStateFlow state, Continuation continuation) {
      this.switchId = 21;
      this.state = state;
   }

   /**
    * Stores the pair unchecked; a mismatch between tag and state only shows when invoke casts.
    */
   public DispatchLambda(int switchId, Object state) {
      this.switchId = switchId;
      this.state = state;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.switchId) {
         // The argument must be a Throwable or null; whatever it is, the flow is reset to null, so
         // the same cleanup runs for both cases.
         case 21: {
            SlideStateFlow confirmClose = (SlideStateFlow) this.state;
            Throwable error = (Throwable) value;
            confirmClose.setValue(null);
            return Unit.INSTANCE;
         }
         // Registers the onboarding phase in the holder's map: the enter event maps to a task pair
         // with both an action and a callback, the exit event to a pair whose callback is whatever
         // the builder holds by default.
         case 0: {
            Object onboardingActions = this.state;
            LinkedHashMapHolder gatherState = (LinkedHashMapHolder) value;
            OnboardingState onboarding = OnboardingState.INSTANCE;
            Map mtmp = gatherState.map;
            // LinkedHashMap keeps insertion order, so the enter event is placed before the exit
            // event.
            Map transitions = new LinkedHashMap<>();
            OnboardingEnterEvent enterEvent = OnboardingEnterEvent.INSTANCE;
            TransitionBuilder handler = new TransitionBuilder();
            handler.first = new ContinuationTask(onboardingActions, null, 2);
            handler.second = new OnboardingActions(onboardingActions, null, 4);
            Function2 enterAction = handler.first;
            Function1 enterCallback = handler.second;
            transitions.put(enterEvent, new TaskPair(enterAction, enterCallback));
            OnboardingExitEvent exitEvent = OnboardingExitEvent.INSTANCE;
            TransitionBuilder exitHandler = new TransitionBuilder();
            exitHandler.first = new ListenerTask(2, 1, null);
            Function2 exitAction = exitHandler.first;
            Function1 exitCallback = exitHandler.second;
            transitions.put(exitEvent, new TaskPair(exitAction, exitCallback));
            Map transitionsCopy = MapUtils.copyOf(transitions);
            // Map.put replaces any binding already stored for the same phase key, so running this
            // twice leaves one binding.
            mtmp.put(onboarding, new PhaseBinding(null, null, transitionsCopy));
            return Unit.INSTANCE;
         }
         // Fills the global settings dialog: one item for the background color mode, then switches
         // for status bar, scrollbar, favorites labels and, on devices that allow it, wallpaper
         // tint.
         case 1: {
            WallpaperHolder settings = (WallpaperHolder) this.state;
            HelpDialogSection dialog = (HelpDialogSection) value;
            KProperty[] properties = WallpaperHolder.refs;
            dialog.fullBleed = false;
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.pref_global_settings), null);
            HelpDialogSection.setTextWithArgs(dialog,
                  context.getText(R.string.pref_global_settings_description), false, 14);
            Object key = new Object();
            CharSequence text = context.getText(R.string.pref_background_color_mode);
            ColorModeLabeler labeler = (ColorModeLabeler) settings.dispatcher;
            ThemeSettings themeSettings = (ThemeSettings) labeler.settings;
            // The summary starts as the label for the current theme mode.
            CharSequence summary = labeler.label(themeSettings.getMode());
            // With black-as-dark on, the summary becomes the concatenation resource formatted with
            // the mode label and the black-theme text; with it off, the mode label stays alone.
            if (themeSettings.blackAsDark) {
               Context labelerContext = labeler.context;
               summary = labelerContext.getString(R.string.concatenation_middot,
                     new Object[]{summary, labelerContext.getText(R.string.pref_use_black_as_dark_theme)});
            }
            // Tapping the color mode item runs a SettingsAction built with tag 20 and the same
            // settings holder.
            HelpDialogSection.addItem(dialog, key, text, summary,
                  dialog.iconOf(R.drawable.ic_ip_act_dark_theme),
                  new SettingsAction(20, settings), 464);

            Object statusBarKey = new Object();
            CharSequence statusBarText = context.getText(R.string.pref_hide_status_bar);
            DrawableIcon statusBarIcon = dialog.iconOf(R.drawable.ic_ip_act_eye_crossed);
            DialogSettingsAction statusBarAction = new DialogSettingsAction(1, settings, dialog);
            // The switch only shows as on while the store allows hiding the status bar
            boolean hideStatusBar;
            if (((LauncherDataStore) settings.store).getSettings().enabled) {
               BooleanPreference statusBarPref = settings.statusBarPref;
               KProperty property = properties[0];
               // The stored preference decides the switch only after the store check above has
               // passed.
               if ((Boolean) statusBarPref.getValue()) {
                  hideStatusBar = true;
               } else {
                  hideStatusBar = false;
               }
            } else {
               hideStatusBar = false;
            }
            HelpDialogSection.addSwitch(dialog, statusBarKey, statusBarText, null, statusBarIcon,
                  statusBarAction, hideStatusBar, 292);

            // Unlike the other switches, its initial state comes straight from hideScrollbar
            // rather than from a BooleanPreference cast to Boolean.
            HelpDialogSection.addSwitch(dialog, new Object(),
                  context.getText(R.string.pref_hide_scrollbar),
                  context.getText(R.string.pref_hide_scrollbar_description_v2),
                  dialog.iconOf(R.drawable.ic_ip_act_eye_crossed), new SettingsToggleAction(settings, 0),
                  settings.hideScrollbar.getValue(), 416);

            Object labelsKey = new Object();
            CharSequence labelsText = context.getText(R.string.pref_hide_favorites_labels_v2);
            CharSequence labelsSummary = context.getText(R.string.pref_hide_favorites_labels_summary_v3);
            DrawableIcon labelsIcon = dialog.iconOf(R.drawable.ic_ip_act_eye_crossed);
            SettingsToggleAction labelsAction = new SettingsToggleAction(settings, 1);
            // The labels switch takes its initial state from scrollbarPref and its action from
            // SettingsToggleAction with index 1.
            BooleanPreference labelsPref = settings.scrollbarPref;
            KProperty labelsProperty = properties[1];
            HelpDialogSection.addSwitch(dialog, labelsKey, labelsText, labelsSummary, labelsIcon,
                  labelsAction, (Boolean) labelsPref.getValue(), 416);

            // When tint is restricted this switch is left out, so the dialog then ends with three
            // switches instead of four.
            if (!DeviceCompat.isTintRestricted()) {
               Object tintKey = new Object();
               CharSequence tintText = context.getText(R.string.pref_tint_wallpaper);
               CharSequence tintSummary = context.getText(R.string.pref_tint_wallpaper_summary_v2);
               DrawableIcon tintIcon = dialog.iconOf(R.drawable.ic_ip_act_wallpaper);
               SettingsToggleAction tintAction = new SettingsToggleAction(settings, 2);
               BooleanPreference tintPref = settings.tintPref;
               KProperty tintProperty = properties[2];
               HelpDialogSection.addSwitch(dialog, tintKey, tintText, tintSummary, tintIcon, tintAction,
                     (Boolean) tintPref.getValue(), 416);
            }

            return Unit.INSTANCE;
         }
         case 2:
            // Hands the dialog and vibrator to AnimationFactory.applyHaptics, which does all the
            // work for this tag.
            AnimationFactory.applyHaptics((Vibrator) this.state, (HelpDialogSection) value);
            return Unit.INSTANCE;
         // Runs as a preferences edit: every set-valued entry is cut down to just today's
         // formatted entry or removed, and a count of the surviving sets is stored under
         // COUNT_KEY.
         case 3: {
            WeekFormatter weekFormatter = (WeekFormatter) this.state;
            MutablePreferences gather = (MutablePreferences) value;
            Map allWeeks = gather.asMap();
            long allFavorites = 0L;

            // Keep only today's entry in each set and count the sets that still have one
            for (Map.Entry entry : (Set<Map.Entry>) allWeeks.entrySet()) {
               // Entries whose values are not sets, such as the count itself, are left as they
               // are.
               if (!(entry.getValue() instanceof Set)) {
                  continue;
               }
               Preferences.Key key = (Preferences.Key) entry.getKey();
               Set days = (Set) entry.getValue();
               // Today's string is formatted inside the loop, once per set entry, from the current
               // time.
               String today = weekFormatter.format(System.currentTimeMillis());
               // Example: a set {"x", today} is replaced by {today} and counted; a set {"x", "y"}
               // is removed and not counted.
               if (!days.contains(today)) {
                  gather.remove(key);
                  continue;
               }
               Object[] elements = {today};
               HashSet set = new HashSet<>(1);
               Object element = elements[0];
               Objects.requireNonNull(element);
               if (!set.add(element)) {
                  Failures2.throwIllegalArgument("duplicate element: " + element);
                  return null;
               }
               // The stored value is an unmodifiable one-element set holding today's entry.
               gather.set(key, Collections.unmodifiableSet(set));
               allFavorites += 1L;
            }

            Preferences.Key countKey = WeekFormatter.COUNT_KEY;
            // With no surviving sets the count key is removed rather than set to 0, so readers see
            // a missing key, not zero.
            if (allFavorites == 0L) {
               gather.remove(countKey);
            } else {
               gather.set(countKey, allFavorites);
            }

            // Returns null where most branches return Unit, as the edit block's result.
            return null;
         }
         // Same pattern as tag 0 for the setup phase, except the enter handler sets only its
         // action and the exit handler uses a ContinuationTask.
         case 4: {
            Object onboardingState = this.state;
            LinkedHashMapHolder holder = (LinkedHashMapHolder) value;
            SetupState setup = SetupState.INSTANCE;
            Map entries = holder.map;
            Map transitions = new LinkedHashMap<>();
            SetupEnterEvent enterEvent = SetupEnterEvent.INSTANCE;
            TransitionBuilder enterHandler = new TransitionBuilder();
            enterHandler.first = new CoroutineBody(onboardingState, null, 28);
            Function2 enterAction = enterHandler.first;
            Function1 enterCallback = enterHandler.second;
            transitions.put(enterEvent, new TaskPair(enterAction, enterCallback));
            SetupExitEvent exitEvent = SetupExitEvent.INSTANCE;
            TransitionBuilder exitHandler = new TransitionBuilder();
            exitHandler.first = new ContinuationTask(onboardingState, null, 5);
            Function2 exitAction = exitHandler.first;
            Function1 exitCallback = exitHandler.second;
            transitions.put(exitEvent, new TaskPair(exitAction, exitCallback));
            Map transitionsCopy = MapUtils.copyOf(transitions);
            // As in tag 0, this put replaces any earlier binding for the setup phase.
            entries.put(setup, new PhaseBinding(null, null, transitionsCopy));
            return Unit.INSTANCE;
         }
         // Builds a one-button notice dialog: a headed message from the title and description
         // resources, and an acknowledge button whose action is a NetworkSettingsAction built with
         // tag 7.
         case 5: {
            RecentsGestureHelper settings = (RecentsGestureHelper) this.state;
            DialogBuilder dialog = (DialogBuilder) value;
            Context context = dialog.context;
            DialogBuilder.setMessage(dialog,
                  StringUtils.headedText(context, R.string.samsung_recent_gesture_title, dialog,
                        R.string.samsung_recent_gesture_description), 6);
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_i_understand), null,
                  false, false, null, new NetworkSettingsAction(settings, null, 7), 62);
            return Unit.INSTANCE;
         }
         // Clears the in-memory tutorialPending flag and persists the same false value under its
         // preference key, so the most-used tutorial stays dismissed after a restart; returns
         // Boolean.TRUE to the event caller.
         case 6: {
            RootHolder settings = (RootHolder) this.state;
            UiEvent event = (UiEvent) value;
            settings.tutorialPending = false;
            PrefsUtils.putBoolean(settings.prefs, "dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", false);
            return Boolean.TRUE;
         }
         case 7: {
            ResultCounter bound = (ResultCounter) this.state;
            ResultsView results = (ResultsView) value;
            boolean visible;
            // Results are shown only for a positive count; zero or a negative count hides them.
            if (bound.count > 0) {
               visible = true;
            } else {
               visible = false;
            }

            results.setVisible(visible);
            return Unit.INSTANCE;
         }
         // Builds an explanation dialog: scrollable, sized to content, a preview stream keyed by
         // preview.key, a short description, three non-selectable options, then learn-more and
         // go-back buttons.
         case 8: {
            Factory2 preview = (Factory2) this.state;
            HelpDialogSection analytics = (HelpDialogSection) value;
            analytics.scrollable = true;
            analytics.wrapContent = true;
            Context context = analytics.context;
            analytics.setTitle(context.getText(R.string.anycons_explanation_dialog_title), null);
            HelpDialogSection.addPreview(analytics,
                  Uri.parse("https://videos.app-host.example/anycons_preview.mpd"), preview.key);
            HelpDialogSection.setTextWithArgs(analytics,
                  context.getText(R.string.anycons_description_short), false, 14);
            HelpDialogSection.addOption(analytics, new Object(),
                  context.getText(R.string.anycons_description_dialog_item_uniform_style_title),
                  context.getText(R.string.anycons_description_dialog_item_uniform_style_description),
                  analytics.iconOf(R.drawable.ic_ip_act_brush), null, false, 880);
            HelpDialogSection.addOption(analytics, new Object(),
                  context.getText(R.string.anycons_description_dialog_item_hassle_free_title),
                  context.getText(R.string.anycons_description_dialog_item_hassle_free_description),
                  analytics.iconOf(R.drawable.ic_ip_act_flash), null, false, 880);
            HelpDialogSection.addOption(analytics, new Object(),
                  context.getText(R.string.anycons_description_dialog_item_personal_touch_title),
                  context.getText(R.string.anycons_description_dialog_item_personal_touch_description),
                  analytics.iconOf(R.drawable.ic_ip_act_clean_up), null, false, 880);
            // The learn-more button runs a LinkAction built with arguments 3 and 1.
            HelpDialogSection.setPrimaryButton(analytics, context.getText(R.string.button_learn_more),
                  null, new LinkAction(3, 1, null), 6);
            HelpDialogSection.setSecondaryButton(analytics, context.getText(R.string.button_go_back),
                  null, 6);
            return Unit.INSTANCE;
         }
         // Builds the icon shape picker: an optional notice, one option per IconShape, the current
         // shape preselected, and a reshape switch, with a listener that receives the picker's
         // state.
         case 9: {
            IconShapeSettings settings = (IconShapeSettings) this.state;
            HelpDialogSection dialog = (HelpDialogSection) value;
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.icon_shape), null);
            IconPackSource source = settings.source;
            IconShapeSource callback = settings.callback;
            // The notice is shown only when an icon pack is currently applied.
            if (((IconPackRepository) source).getCurrent() != null) {
               HelpDialogSection.setTextWithArgs(dialog, context.getText(R.string.icon_shape_notice),
                     false, 14);
            }

            // One preview factory is shared by every option icon created in the loop.
            ShapePreviewFactory previewFactory = new ShapePreviewFactory(3);
            Iterator iterator = IconShape.all.iterator();
            int index = 0;
            while (iterator.hasNext()) {
               Object item = iterator.next();
               int nextIndex = index + 1;
               // index is only checked after it has been used for nextIndex; past
               // Integer.MAX_VALUE items it wraps negative and throwIndexOverflow ends the loop.
               if (index < 0) {
                  kotlin.collections.CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               IconShape shape = (IconShape) item;
               int ordinal = shape.ordinal();
               int iconRes;
               // Ordinal 0 draws a circle, 1 a squircle and 2 a rounded rectangle; any other
               // ordinal calls Branches.noMatch and the branch returns null.
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     if (ordinal != 2) {
                        Branches.noMatch();
                        return null;
                     }
                     iconRes = R.drawable.ic_ip_act_rounded_rectangle;
                  } else {
                     iconRes = R.drawable.ic_ip_act_squircle;
                  }
               } else {
                  iconRes = R.drawable.ic_ip_act_circle;
               }
               // Only the DEFAULT shape gets the default text as its summary; the others have
               // none.
               CharSequence defaultLabel = shape == IconShape.DEFAULT
                     ? context.getText(R.string.option_default) : null;
               Integer shapeKey = shape.key;
               int labelOrdinal = shape.ordinal();
               int labelRes;
               // Labels follow the same ordinal mapping as the icons, so the icon and text of each
               // option stay matched.
               if (labelOrdinal != 0) {
                  if (labelOrdinal != 1) {
                     if (labelOrdinal != 2) {
                        Branches.noMatch();
                        return null;
                     }
                     labelRes = R.string.icon_shape_rounded_square;
                  } else {
                     labelRes = R.string.icon_shape_squircle;
                  }
               } else {
                  labelRes = R.string.icon_shape_circle;
               }
               // Options are keyed by shape.key, which setSelectedKey below matches to highlight
               // the current shape.
               HelpDialogSection.addOption(dialog, shapeKey, context.getText(labelRes), defaultLabel,
                     new ShapeChoiceIcon(iconRes, previewFactory, index, shape, null, 0), null, false, 1008);
               index = nextIndex;
            }

            IconShapeRepository shapeRepository = (IconShapeRepository) callback;
            IconShape currentShape = (IconShape) shapeRepository.flow.getValue();
            dialog.setSelectedKey(currentShape.key);
            boolean reshapeEnabled = shapeRepository.isReshapeEnabled();
            // The switch uses the fixed key Integer.MIN_VALUE rather than a fresh Object, and gets
            // no action of its own.
            HelpDialogSection.addSwitch(dialog, Integer.MIN_VALUE,
                  context.getText(R.string.icon_shape_reshape_toggle_title),
                  context.getText(R.string.icon_shape_reshape_toggle_summary), null, null, reshapeEnabled, 440);
            // The listener gets the shape and reshape flag as read when the dialog was built, for
            // comparison with later choices.
            dialog.toggleListener = new IconShapeDialogListener(currentShape, settings, reshapeEnabled);
            // Set after the content is built; this picker is not marked closable.
            dialog.closable = false;
            return Unit.INSTANCE;
         }
         case 10: {
            VariantRegistry variants = (VariantRegistry) this.state;
            BlockNode block = (BlockNode) value;
            // Returns the captured registry; the block argument is only cast.
            return variants;
         }
         case 11: {
            Ref.IntRef actionSwitchId = (Ref.IntRef) this.state;
            LabeledAction action = (LabeledAction) value;
            // Post-increment on a shared IntRef: with element 0, calls with labels "A" then "B"
            // return "0:A" then "1:B", and the counter carries over to any later call that shares
            // the same ref.
            return actionSwitchId.element++ + ":" + action.label;
         }
         case 12: {
            HomeUiState uiState = (HomeUiState) this.state;
            OnboardingFragment fragment = (OnboardingFragment) value;
            boolean hidden = uiState.hidden;
            boolean pinned = uiState.pinned;
            TextView view = null;
            // Example: hidden false and pinned false fade the negative button to alpha 0 over 250
            // ms; if either flag is true it fades back to alpha 1 over 300 ms.
            if (!hidden && !pinned) {
               TextView negativeButton = fragment.negativeButton;
               if (negativeButton != null) {
                  view = negativeButton;
               }

               view.animate().alpha(0.0F)
                  .setInterpolator(InterpolatorConstants.FADE_OUT)
                  .setDuration(250L);
            } else {
               TextView negativeButton = fragment.negativeButton;
               if (negativeButton != null) {
                  view = negativeButton;
               }

               view.animate().alpha(1.0F)
                  .setInterpolator(InterpolatorConstants.FADE_IN)
                  .setDuration(300L);
            }

            return Unit.INSTANCE;
         }
         case 13:
            ((SelectionNode) this.state).target = ((SelectionNode) value).source;
            // Copies the argument node's source onto the state node's target, then returns
            // Boolean.FALSE.
            return Boolean.FALSE;
         case 14: {
            HelpDialogSection section = (HelpDialogSection) this.state;
            View address = (View) value;
            // Opens a fixed help article with the section's context; the clicked view is only
            // cast.
            AnimatorAwaiter.openUrl(section.context, "https://help.app-host.example/article/146-invite-terms");
            return Unit.INSTANCE;
         }
         case 15: {
            ClientFactory result = (ClientFactory) this.state;
            ClientInfoHolder client = (ClientInfoHolder) value;
            Context context = result.context;
            ClientInfo info = client.info;
            int identifier = result.identifier;
            // Each call builds a new ClientConnection from the factory's context and identifier
            // and the client's info.
            return new ClientConnection(context, info, identifier, 1);
         }
         case 16: {
            ClientRequest clients = (ClientRequest) this.state;
            Context requests = (Context) value;
            String name = clients.name;
            LinkedHashSet sourceFilters = SourceFilters.ITEMS;
            Runner runner = new Runner(sourceFilters, null, 9);
            EmailAction action = new EmailAction(3, 16, null);
            LinkedHashSet targetFilters = TargetFilters.ITEMS;
            // Returns an immutable one-element list holding a handler that pairs the request
            // context and name with the target filters, a Runner over the source filters, and an
            // EmailAction.
            return Collections.singletonList(new RequestHandler(requests, name, targetFilters, runner, action));
         }
         case 17:
            ((java.util.function.Consumer) this.state).accept(value);
            return Unit.INSTANCE;
         case 18:
            // The argument is cast to Integer first, so any other type fails before the captured
            // Function is applied.
            return ((java.util.function.Function) this.state).apply((Integer) value);
         case 19: {
            MessageHubHost hub = (MessageHubHost) this.state;
            HelpDialogSection dialog = (HelpDialogSection) value;
            // The title is a fixed literal, not a string resource.
            dialog.setTitle("Message Hub", null);

            // One text line per current notification, title and subtitle joined by a middot; with
            // no notifications the dialog holds only the title and the close button.
            for (NotificationItem notif : (Iterable<NotificationItem>) ((NotificationCenter) hub.center).identifier.flow
                  .getValue()) {
               HelpDialogSection.setTextWithArgs(dialog,
                     StringUtils.join(notif.title(), " \u00b7 ", notif.subtitle()), false, 14);
            }

            HelpDialogSection.setPrimaryButton(dialog, dialog.context.getText(R.string.button_close), null,
                  null, 14);
            return Unit.INSTANCE;
         }
         case 20: {
            AppWrapper animate = (AppWrapper) this.state;
            TransformScope transform = (TransformScope) value;
            float alpha = ((Number) ((FloatValueState) animate.first).getValue()).floatValue();
            transform.setAlpha(alpha);
            // The offset shrinks as alpha rises: at density 2, alpha 0 gives 48, alpha 0.5 gives
            // 24 and alpha 1 gives 0.
            transform.setOffset((1.0F - alpha) * (transform.metrics.getDensity() * 24.0F));
            return Unit.INSTANCE;
         }
         case 22: {
            ProFeatureNotice notice = (ProFeatureNotice) this.state;
            DialogBuilder dialog = (DialogBuilder) value;
            // A title, the notice's illustration and a dismiss button make up the whole dialog.
            dialog.setTitle(dialog.context.getText(R.string.pro_feature_discovered));
            DialogBuilder.setIllustration(dialog, notice.illustration, false, 6);
            DialogBuilder.addDismissButton(dialog);
            return Unit.INSTANCE;
         }
         case 23: {
            VerifyMode mode = (VerifyMode) this.state;
            HelpDialogSection dialog = (HelpDialogSection) value;
            Context context = dialog.context;
            int titleRes;
            // The title follows the mode subtype; a mode that is none of the three handled
            // subtypes calls Branches.noMatch and the branch returns null.
            if (mode instanceof VerifySignIn) {
               titleRes = R.string.verify_select_method_title_signin;
            } else if (mode instanceof VerifyChange) {
               titleRes = R.string.verify_select_method_title_change;
            } else {
               if (!(mode instanceof VerifyAdd)) {
                  Branches.noMatch();
                  return null;
               }
               titleRes = R.string.verify_select_method_title_add;
            }
            dialog.setTitle(context.getString(titleRes), null);
            String googleLabel = context.getString(R.string.verify_method_google);
            DrawableIcon googleIcon = dialog.iconOf(R.drawable.ic_ip_app_com_google_android_googlequicksearchbox);
            // Two items are keyed by VerifyMethod constants, so the dialog's result identifies the
            // chosen method directly; neither has an action of its own.
            HelpDialogSection.addItem(dialog, VerifyMethod.GOOGLE, googleLabel, null, googleIcon, null, 500);
            String emailLabel = context.getString(R.string.verify_method_email);
            DrawableIcon emailIcon = dialog.iconOf(R.drawable.ic_ip_cat_email);
            HelpDialogSection.addItem(dialog, VerifyMethod.EMAIL, emailLabel, null, emailIcon, null, 500);
            return Unit.INSTANCE;
         }
         case 24: {
            BlockVariants variants = (BlockVariants) this.state;
            Set ids = (Set) value;
            // Only builds the message text, for example "duplicate variant ids in block 'b1':
            // [x]"; the caller decides what to do with it.
            return "duplicate variant ids in block '" + variants.block.getId() + "': " + ids;
         }
         case 25: {
            HomeScreenOnboarding onboarding = (HomeScreenOnboarding) this.state;
            UiEvent event = (UiEvent) value;
            BooleanPreference shownPref = onboarding.shownPref;
            KProperty property = HomeScreenOnboarding.refs[0];
            Boolean shown = Boolean.TRUE;
            // The shown flag is written before navigating, and the same TRUE object is returned to
            // the event caller.
            shownPref.setValue(shown);
            onboarding.navigator.navigate(Destination.ONBOARDING_CUSTOMIZE_HOME_SCREEN, onboarding);
            return shown;
         }
         case 26: {
            PaywallHost paywall = (PaywallHost) this.state;
            DialogBuilder dialog = (DialogBuilder) value;
            DialogHost config = dialog.holder;
            // The dialog id and animation style are set on the holder before the message and
            // button are added.
            config.dialogId = "paywall_no_connection";
            config.animationStyle = 4;
            Context context = dialog.context;
            DialogBuilder.setMessage(dialog,
                  StringUtils.headedText(context, R.string.error_no_network_v2, dialog,
                        R.string.error_no_network_description), 6);
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.error_no_network_button), null,
                  false, false, null, new RetryAction(paywall, null, 0), 62);
            return Unit.INSTANCE;
         }
         case 27: {
            FeatureOnboarding onboarding = (FeatureOnboarding) this.state;
            UiEvent event = (UiEvent) value;
            BooleanPreference shownPref = onboarding.shownPref;
            KProperty property = FeatureOnboarding.refs[0];
            Boolean shown = Boolean.TRUE;
            shownPref.setValue(shown);
            // Same sequence as tag 25, but navigates to the feature-choice destination.
            onboarding.navigator.navigate(Destination.ONBOARDING_CHOOSE_FEATURES, onboarding);
            return shown;
         }
         case 28: {
            HomeActivity activity = (HomeActivity) this.state;
            DialogBuilder dialog = (DialogBuilder) value;
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.open_niagara_file_unknown_type_title));
            // The message is formatted with two styled arguments, each a StyledArg with style 2,
            // for the two extensions.
            DialogBuilder.setMessage(dialog,
                  TextFormatter.format(activity, R.string.open_niagara_file_unknown_type_message,
                        new StyledArg(2, ".nlb"), new StyledArg(2, ".nlt")), 6);
            DialogBuilder.setPositiveButton(dialog, context.getText(R.string.button_okay), null, false,
                  false, null, null, 126);
            return Unit.INSTANCE;
         }
         default: {
            // Default branch: the state is an observer list, and each observer gets the value
            // together with its own stored value, in list order.
            ArrayList list = ((ObserverList) this.state).items;
            // Size is read once before the loop, so observers appended during dispatch are not
            // invoked in this pass.
            int size = list.size();
            int i = 0;
            while (i < size) {
               Object item = list.get(i);
               i++;
               ObserverEntry observer = (ObserverEntry) item;
               observer.invoker.invoke(value, observer.value);
            }

            return Unit.INSTANCE;
         }
      }
   }
}
