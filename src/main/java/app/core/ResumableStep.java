/*
 * Implements one Action whose invoke switches on label to run one of many small bodies. Each body
 * casts first and second to the values it captured and casts the receiver to the object the caller
 * supplies. Most bodies fill a DialogBuilder or DialogScope with titles, messages, buttons and
 * list items for backup, purchase, icon pack, invite, update and rename dialogs. Others forward
 * events to an event source, resolve a typeface for a font request, or rebuild the stored app
 * index. Case 23 passes a label-24 instance to FlowDispatch.runTransaction so the change event is
 * sent after its id is stored.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.database.SQLException;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.niagarald.FluentLauncher;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.text.FontChooserDelegate;
import dralalio.launcher.text.TextSettings;
import dralalio.launcher.util.exception.PvException;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * Multiplexed callback: {@code label} selects which body runs, {@code first} and {@code second}
 * carry the captured values for that body.
 */
public final class ResumableStep implements Action {
  /**
   * Selects the body that invoke runs. Labels 26 and 27 delegate to the private helpers, and any
   * value outside 0 to 28 falls to the default branch, which forwards a list of groups.
   */
  public final int label;
  /**
   * First captured value. Its type depends on label and each body casts it, so pairing a label
   * with the wrong value fails with a ClassCastException when invoke runs.
   */
  public final Object first;
  /**
   * Second captured value, cast per label in the same way as first.
   */
  public final Object second;

  public ResumableStep(int label, Object first, Object second) {
    this.label = label;
    this.first = first;
    this.second = second;
  }

  /**
   * Sets the same fields as the other constructor but takes the String last; first still receives
   * the String and second the object.
   */
  public ResumableStep(int label, Object second, String first) {
    this.label = label;
    this.second = second;
    this.first = first;
  }

  /**
   * Used by label 27: first is the SpacingAnimation, second is the target and the receiver is the
   * SpacingHelper. Both value and endValue are converted from dp to pixels before use. When
   * animate is set the values go to applySpacing, otherwise applySpacingAlt gets the same
   * arguments.
   */
  private final Object applyAnimatedSpacing(Object receiver) {
    SpacingAnimation spec = (SpacingAnimation)this.first;
    AnimatedTarget target = (AnimatedTarget)this.second;
    SpacingHelper helper = (SpacingHelper)receiver;
    boolean animate = spec.animate;
    float value = spec.value;
    if (animate) {
      SpacingHelper.applySpacing(helper, target, helper.dpToPx(value), helper.dpToPx(spec.endValue));
    } else {
      SpacingHelper.applySpacingAlt(helper, target, helper.dpToPx(value), helper.dpToPx(spec.endValue));
    }

    return UnitValue.INSTANCE;
  }

  /**
   * Used by label 26 to fill a failure dialog for a purchase flow. The title is
   * purchase_not_completed when the reason's state is not retryable and purchase_failed when it
   * is. The message may be set only once: if the builder already holds one, the call goes to
   * Failures2.throwIllegalState instead of overwriting it.
   */
  private final Object showPurchaseFailure(Object receiver) {
    PurchaseFlow flow = (PurchaseFlow)this.first;
    PvException reason = (PvException)this.second;
    DialogBuilder builder = (DialogBuilder)receiver;
    DialogHost config = builder.holder;
    // The fixed id and animation style are written to the builder's holder before any content, so
    // both branches below leave the dialog identified.
    config.dialogId = "paywall_verification_failed";
    config.animationStyle = 4;
    Context context = builder.context;
    // MessageFormatter turns the exception into text plus a flag telling whether the text carries
    // links; that flag is stored as messageSpanned below.
    FormattedMessage formatted = MessageFormatter.format(context, reason);
    builder.setTitle(context.getText(!reason.state.isRetryable() ? R.string.purchase_not_completed : R.string.purchase_failed));
    SpannableStringBuilder message = (SpannableStringBuilder)formatted.message;
    boolean linked = formatted.linked;
    if (builder.message != null) {
      Failures2.throwIllegalState("You already set the message; it cannot be set twice.");
      return null;
    } else {
      builder.message = message;
      builder.messageSpanned = linked;
      builder.messageLinkify = true;
      // Retry resumes the same flow through ActionContinuation. The contact button receives both
      // the flow and the failure reason.
      DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.purchase_failed_button_retry), null, false, false, null, new ActionContinuation(flow, null, 1), 62);
      DialogBuilder.setNegativeButton$default(builder, context.getText(R.string.purchase_failed_button_contact), false, new ContactAction(flow, reason, null, 12), 4);
      return UnitValue.INSTANCE;
    }
  }

  /**
   * Dispatches on label. Each body casts first, second and receiver to the types it expects, and
   * most return UnitValue.INSTANCE. Label 6 returns a typeface result and label 9 returns null.
   */
  @Override
  public final Object invoke(Object receiver) {
    // i holds 1 for label 17's input type; index is the loop counter for label 18.
    int i = 1;
    int index = 0;
    switch (this.label) {
      // Every label without its own case, including negatives and values above 28, lands here and
      // sends the whole group list through the source's event channel in the receiver's scope.
      default: {
        ListEventSource source = (ListEventSource)this.first;
        ArrayList groups = (ArrayList)this.second;
        EventScope scope = (EventScope)receiver;
        source.events.sendAll(scope, groups);
        return UnitValue.INSTANCE;
      }
      case 0: {
        String title = (String)this.first;
        ActionHost host = (ActionHost)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        // The key and the BACKUP tag mark this dialog. The positive button's text comes from
        // DialogTexts.pickText, which combines the invalid-version cause with the update prompt
        // label, and the button's action goes through MenuActionHandler on the host.
        DialogBuilder.setKey(builder, "backup_restore_failed_incompatible_version");
        builder.setTitle(title);
        builder.tag = "BACKUP";
        DialogBuilder.setPositiveButton$default(builder, DialogTexts.pickText(builder.context, R.string.backup_restore_failed_cause_invalid_version, builder, 6, R.string.update_prompt_positive), null, false, false, null, new MenuActionHandler(host, null, 6), 62);
        return UnitValue.INSTANCE;
      }
      case 1: {
        FormatArg[] args = new FormatArg[1];
        File file = (File)this.first;
        ActionHost activity = (ActionHost)this.second;
        DialogScope scope = (DialogScope)receiver;
        Context context = scope.context;
        scope.setTitle(context.getText(R.string.backup_creation_successful_dialog_title), null);
        scope.tag = "BACKUP";
        scope.icon = R.drawable.ic_ip_act_check_circle;
        scope.iconVisible = true;
        String name = file.getName();
        // The file name is the only format argument for the success description, so the text names
        // the backup that was written.
        args[0] = new FormatArg(2, name);
        DialogScope.addBody$default(scope, StringFormatter.formatArgs(context, R.string.backup_creation_successful_dialog_description, args), false, 14);
        DialogScope.addHeader(scope, context.getText(R.string.header_next_steps));
        Object itemKey = new Object();
        CharSequence shareTitle = context.getText(R.string.share_backup);
        CharSequence shareDescription = context.getText(R.string.backup_creation_successful_item_share_backup_description);
        DialogIcon shareIcon = scope.iconFor(R.drawable.ic_ip_act_share);
        // The share item's action captures both the activity and the file, so sharing acts on the
        // backup just created.
        LambdaDispatcher shareAction = new LambdaDispatcher(9, activity, file);
        DialogScope.addItem$default(scope, itemKey, shareTitle, shareDescription, shareIcon, shareAction, 464);
        // The pro offer item appears only when the config reports pro as available and the user
        // has no purchase. A null subscription detail also counts as no purchase.
        if (((FluentLauncher)activity.presenter).getConfig().proAvailable) {
          UserProfile subDetails = ((FluentLauncher)activity.presenter).getSubDetails();
          if ((subDetails != null ? subDetails.purchase : null) == null) {
            DialogScope.addItem$default(scope, new Object(), context.getText(R.string.backup_creation_successful_item_backup_pro_title), context.getText(R.string.backup_creation_successful_item_backup_pro_description), scope.iconFor(R.drawable.ic_ip_act_niagara_pro), new ProPromoAction(activity, 3), 464);
          }
        }

        DialogScope.addItem$default(scope, new Object(), context.getText(R.string.button_open_downloads), null, scope.iconFor(R.drawable.ic_ip_act_download), new DownloadsAction(9), 468);
        // instantButtons is turned off before the single OK button is added.
        scope.instantButtons = false;
        DialogScope.addButton$default(scope, context.getText(R.string.button_okay), null, null, 14);
        return UnitValue.INSTANCE;
      }
      case 2: {
        BackupRestorer restorer = (BackupRestorer)this.first;
        ListAction action = (ListAction)this.second;
        // The throwable is not read; restore runs with the captured action on every call.
        Throwable failure = (Throwable)receiver;
        restorer.restore(action);
        return UnitValue.INSTANCE;
      }
      case 3: {
        PrefsStore store = (PrefsStore)this.first;
        Factory factory = (Factory)this.second;
        DialogScope scope = (DialogScope)receiver;
        Context context = scope.context;
        scope.setTitle(context.getText(R.string.pop_up_pro_benefit_title), null);
        // The store fills the dialog body. The only button added here continues with the free
        // version through the captured factory.
        store.setContent(scope);
        DialogScope.addButton$default(scope, context.getText(R.string.pop_up_button_use_free_version), null, new UseFreeAction(factory, null, 0), 6);
        return UnitValue.INSTANCE;
      }
      case 4: {
        ScaledFont spec = (ScaledFont)this.first;
        FontChooserDelegate delegate = (FontChooserDelegate)this.second;
        TextView view = ((ViewHolder)receiver).textView;
        view.setTypeface(spec.typeface);
        float scaleMultiplier = spec.scale;
        // The final size is the primary text dimension times the user's text scale times the
        // font's own scale, applied as a pixel size to match getDimension's pixel result. Example:
        // a 16 px dimension, a text scale of 1.25 and a font scale of 0.8 give 16 × 1.0 = 16 px.
        float val = ((TextSettings)delegate.settings).getTextScale() * scaleMultiplier;
        view.setTextSize(0, view.getResources().getDimension(R.dimen.primary_text_size) * val);
        return UnitValue.INSTANCE;
      }
      case 5: {
        String title = (String)this.first;
        File file = (File)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        builder.setTitle(title);
        // Confirming runs NetworkSettingsAction with the font file. The cancel button is then
        // cleared, so confirmation is the only button set here.
        DialogBuilder.setPositiveButton$default(builder, DialogTexts.pickText(builder.context, R.string.font_remove_confirm_message_v2, builder, 6, R.string.button_okay), null, false, false, null, new NetworkSettingsAction(file, null, 6), 62);
        DialogBuilder.clearCancelButton$default(builder);
        return UnitValue.INSTANCE;
      }
      case 6: {
        // Label 6 resolves a typeface for a request. A FamilyList family is matched against its
        // font entries, loaded through the cache and wrapped in a result. Any other family leaves
        // result null and falls through to the platform typeface factory further down.
        CategoryLoader loader = (CategoryLoader)this.first;
        TypefaceRequest request = (TypefaceRequest)this.second;
        Action callback = (Action)receiver;
        FontListAdapter adapter = loader.adapter;
        PlatformFontLoader fontSource = loader.fontSource;
        FallbackResolver fallback = loader.fallback;
        FamilySpec family = request.family;
        Object result;
        if (!(family instanceof FamilyList)) {
          result = null;
        } else {
          List fonts = ((FamilyList)family).fonts;
          WeightSpec weight = request.weight;
          int style = request.style;
          ArrayList matches = new ArrayList<>(fonts.size());
          int count = fonts.size();
          // The first pass keeps only entries whose weight and style both equal the request.
          for (int j = 0; j < count; j++) {
            Object item = fonts.get(j);
            FontEntry entry = (FontEntry)item;
            if (CommonUtils.areEqual(entry.weight, weight) && entry.style == style) {
              matches.add(item);
            }
          }
          // No exact match: fall back to the closest available weight
          if (matches.isEmpty()) {
            // With no exact pair, entries with the requested style are preferred. If none have
            // that style, all fonts stay candidates and style is ignored from here on.
            ArrayList sameStyle = new ArrayList<>(fonts.size());
            int styleCount = fonts.size();
            for (int j = 0; j < styleCount; j++) {
              Object item = fonts.get(j);
              if (((FontEntry)item).style == style) {
                sameStyle.add(item);
              }
            }
            if (!sameStyle.isEmpty()) {
              fonts = sameStyle;
            }
            // Three weight ranges use different fallback rules: below LOWER_BOUND, above
            // UPPER_BOUND, and everything in between. Each scan tracks the nearest lighter weight
            // (lower) and the nearest heavier weight (higher). An exact value stops the search
            // with both set to it.
            int lowerComparison = weight.compareTo(WeightSpec.LOWER_BOUND);
            int target = weight.value;
            if (lowerComparison < 0) {
              int candidates = fonts.size();
              WeightSpec lower = null;
              WeightSpec higher = null;
              for (int j = 0; j < candidates; j++) {
                WeightSpec candidate = ((FontEntry)fonts.get(j)).weight;
                int value = candidate.value;
                if (CommonUtils.compareInts(value, target) < 0) {
                  if (lower == null || CommonUtils.compareInts(value, lower.value) > 0) {
                    lower = candidate;
                  }
                } else {
                  // This line is reached only when value is not below target, so the test is true
                  // just for an equal value.
                  if (CommonUtils.compareInts(value, target) <= 0) {
                    lower = candidate;
                    higher = lower;
                    break;
                  }
                  if (higher == null || CommonUtils.compareInts(value, higher.value) < 0) {
                    higher = candidate;
                  }
                }
              }
              // For light requests the nearest lighter weight wins, and the nearest heavier one is
              // used only when nothing is lighter. Example: target 300 with weights 100 and 500
              // picks 100; with 500 and 700 it picks 500.
              if (lower == null) {
                lower = higher;
              }
              // Every entry carrying the chosen weight is kept, so several entries of that weight
              // can all match.
              matches = new ArrayList<>(fonts.size());
              int filterCount = fonts.size();
              for (int j = 0; j < filterCount; j++) {
                Object item = fonts.get(j);
                if (CommonUtils.areEqual(((FontEntry)item).weight, lower)) {
                  matches.add(item);
                }
              }
            } else {
              WeightSpec upperBound = WeightSpec.UPPER_BOUND;
              if (weight.compareTo(upperBound) > 0) {
                int candidates = fonts.size();
                WeightSpec lower = null;
                WeightSpec higher = null;
                for (int j = 0; j < candidates; j++) {
                  WeightSpec candidate = ((FontEntry)fonts.get(j)).weight;
                  int value = candidate.value;
                  if (CommonUtils.compareInts(value, target) < 0) {
                    if (lower == null || CommonUtils.compareInts(value, lower.value) > 0) {
                      lower = candidate;
                    }
                  } else {
                    if (CommonUtils.compareInts(value, target) <= 0) {
                      lower = candidate;
                      higher = lower;
                      break;
                    }
                    if (higher == null || CommonUtils.compareInts(value, higher.value) < 0) {
                      higher = candidate;
                    }
                  }
                }
                // For heavy requests the preference flips: the nearest heavier weight wins and the
                // lighter one is the fallback. Example: with weights 400 and 800 on either side of
                // the target, 800 is chosen; with only 400 present, 400 is.
                if (higher != null) {
                  lower = higher;
                }
                matches = new ArrayList<>(fonts.size());
                int filterCount = fonts.size();
                for (int j = 0; j < filterCount; j++) {
                  Object item = fonts.get(j);
                  if (CommonUtils.areEqual(((FontEntry)item).weight, lower)) {
                    matches.add(item);
                  }
                }
              } else {
                int candidates = fonts.size();
                int j = 0;
                WeightSpec lower = null;
                WeightSpec higher = null;
                while (true) {
                  if (j < candidates) {
                    WeightSpec candidate = ((FontEntry)fonts.get(j)).weight;
                    // In the middle range, weights heavier than UPPER_BOUND are skipped in this
                    // first scan, so the choice stays at or below that bound.
                    if (CommonUtils.compareInts(candidate.value, upperBound.value) > 0) {
                      j++;
                      continue;
                    }
                    int value = candidate.value;
                    if (CommonUtils.compareInts(value, target) < 0) {
                      if (lower == null || CommonUtils.compareInts(value, lower.value) > 0) {
                        lower = candidate;
                      }
                      j++;
                      continue;
                    }
                    if (CommonUtils.compareInts(value, target) > 0) {
                      if (higher == null || CommonUtils.compareInts(value, higher.value) < 0) {
                        higher = candidate;
                      }
                      j++;
                      continue;
                    }
                    // An exact value sets both to the candidate and leaves the if without
                    // advancing j, so control drops to the selection below with that weight.
                    lower = candidate;
                    higher = lower;
                  }
                  // The nearest heavier weight up to UPPER_BOUND is preferred, then the nearest
                  // lighter one. Example: candidates 300 and 500 on either side of the target,
                  // both within the bound, give 500; with only 300 present the result is 300.
                  if (higher != null) {
                    lower = higher;
                  }
                  ArrayList preferred = new ArrayList<>(fonts.size());
                  int filterCount = fonts.size();
                  for (int k = 0; k < filterCount; k++) {
                    Object item = fonts.get(k);
                    if (CommonUtils.areEqual(((FontEntry)item).weight, lower)) {
                      preferred.add(item);
                    }
                  }
                  // An empty list means nothing at or below UPPER_BOUND was picked. The retry
                  // scans weights at or above that bound instead, again preferring the nearest
                  // heavier one over the nearest lighter.
                  if (preferred.isEmpty()) {
                    WeightSpec bound = WeightSpec.UPPER_BOUND;
                    int remaining = fonts.size();
                    WeightSpec below = null;
                    WeightSpec above = null;
                    for (int k = 0; k < remaining; k++) {
                      WeightSpec candidate = ((FontEntry)fonts.get(k)).weight;
                      if (bound == null || CommonUtils.compareInts(candidate.value, bound.value) >= 0) {
                        int value = candidate.value;
                        if (CommonUtils.compareInts(value, target) < 0) {
                          if (below == null || CommonUtils.compareInts(value, below.value) > 0) {
                            below = candidate;
                          }
                        } else {
                          if (CommonUtils.compareInts(value, target) <= 0) {
                            below = candidate;
                            above = below;
                            break;
                          }
                          if (above == null || CommonUtils.compareInts(value, above.value) < 0) {
                            above = candidate;
                          }
                        }
                      }
                    }
                    if (above != null) {
                      below = above;
                    }
                    matches = new ArrayList<>(fonts.size());
                    int closestCount = fonts.size();
                    for (int k = 0; k < closestCount; k++) {
                      Object item = fonts.get(k);
                      if (CommonUtils.areEqual(((FontEntry)item).weight, below)) {
                        matches.add(item);
                      }
                    }
                    // The while loop drives the scan through continue, and each path breaks out
                    // once a selection has been made.
                    break;
                  }
                  matches = preferred;
                  break;
                }
              }
            }
          }
          // Only the first matching entry is loaded; other entries of the same weight are not
          // tried.
          TypefaceCache cache = adapter.cache;
          SyncParam loaded;
          if (matches.size() > 0) {
            FontEntry entry = (FontEntry)matches.get(0);
            SyncLock lock = (SyncLock)cache.lock;
            Object cached;
            lookup: {
              // The lock guards both caches. The LRU store of loaded typefaces is checked first,
              // then the permanent store, which records entries that produced nothing.
              synchronized (lock) {
                FontCacheKey key = new FontCacheKey(entry);
                CachedResult hit = (CachedResult)((LruStore)cache.resultCache).get(key);
                if (hit == null) {
                  hit = (CachedResult)((SimpleStore)cache.permanentCache).get(key);
                }
                // A hit ends the lookup even when its value is null. A null value is replaced by
                // the fallback below without reloading.
                if (hit != null) {
                  cached = hit.value;
                  break lookup;
                }
              }
              Object typeface;
              // Loading runs outside the lock, so the lock is held only while the caches are read
              // or written.
              try {
                Context context = fontSource.context;
                if (entry instanceof FontEntry) {
                  typeface = FontVariations.apply(FontResources.load(context, entry.resId), entry.settings, context);
                } else {
                  typeface = null;
                }
              } catch (Exception e) {
                // A load failure takes the fallback's typeface for the request, and that result is
                // cached under the entry's key like a normal load.
                typeface = fallback.resolve(request);
              }
              FontCacheKey key = new FontCacheKey(entry);
              synchronized ((SyncLock)cache.lock) {
                // A null typeface goes into the permanent store so later requests skip the load; a
                // non-null one goes into the LRU store.
                if (typeface == null) {
                  ((SimpleStore)cache.permanentCache).put(key, new CachedResult(null));
                } else {
                  ((LruStore)cache.resultCache).put(key, new CachedResult(typeface));
                }
                cached = typeface;
              }
            }
            // A null from the cache or the load falls back to fallback.resolve. The chosen
            // typeface then passes through SynthesisHelper with the entry and the requested weight
            // and style.
            Object typeface = cached == null ? fallback.resolve(request) : cached;
            Object synthesized = SynthesisHelper.synthesize(request.synthesis, typeface, entry, request.weight, request.style);
            loaded = new SyncParam(null, synthesized);
          } else {
            // With no matching entry at all, the fallback typeface is used directly, without
            // synthesis.
            Object typeface = fallback.resolve(request);
            loaded = new SyncParam(null, typeface);
          }
          List pending = (List)loaded.first;
          Object initial = loaded.second;
          // Both branches above build the pair with a null first element, so the typeface is
          // wrapped as an ImmutableResult. A non-null pending list would instead launch an
          // AsyncFontLoad on the adapter's scope.
          if (pending == null) {
            result = new ImmutableResult(initial, true);
          } else {
            TypefaceCache asyncCache = adapter.cache;
            AsyncFontLoad load = new AsyncFontLoad(pending, initial, request, asyncCache, callback, fontSource);
            Coroutines.launch(adapter.scope, null, 4, new LoadTask(load, null, 12), 1);
            result = new AsyncTypefaceResult(load);
          }
        }
        Object outcome;
        // On the platform path, a null or DefaultFamily request uses createDefault and a
        // NamedFamily uses createNamed. Any other family type reaches Failures2.throwIllegalState
        // with "Could not load font".
        if (result == null) {
          TypefaceFactory factory = (TypefaceFactory)loader.typefaceHolder.value;
          FamilySpec requested = request.family;
          int style = request.style;
          WeightSpec weight = request.weight;
          ImmutableResult platform;
          resolve: {
            Typeface typeface;
            if (requested != null && !(requested instanceof DefaultFamily)) {
              if (!(requested instanceof NamedFamily)) {
                platform = null;
                break resolve;
              }
              typeface = factory.createNamed((NamedFamily)requested, weight, style);
            } else {
              typeface = factory.createDefault(weight, style);
            }
            platform = new ImmutableResult(typeface, true);
          }
          if (platform != null) {
            outcome = platform;
          } else {
            Failures2.throwIllegalState("Could not load font");
            outcome = null;
          }
        } else {
          outcome = result;
        }
        return outcome;
      }
      case 7: {
        CharSequence title = (CharSequence)this.first;
        OfflinePrompt prompt = (OfflinePrompt)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        builder.setTitle(title);
        // Content is requested and the prompt's onCancel is attached as the cancel callback. The
        // only button added here keeps the feature disabled.
        DialogBuilder.requestContent$default(builder);
        DialogBuilder.setCancelCallback$default(builder, prompt.onCancel, false, 6);
        DialogBuilder.setNegativeButton$default(builder, builder.context.getText(R.string.button_keep_disabled), false, null, 14);
        return UnitValue.INSTANCE;
      }
      case 8: {
        CallbackHost host = (CallbackHost)this.first;
        PendingRunnable runnable = (PendingRunnable)this.second;
        Throwable failure = (Throwable)receiver;
        // Removing the runnable from the holder's callbacks keeps it from running later. The
        // throwable receiver is not read.
        host.holder.removeCallbacks(runnable);
        return UnitValue.INSTANCE;
      }
      case 9: {
        Presenter presenter = (Presenter)this.second;
        String message = (String)this.first;
        ContinuationResult result = (ContinuationResult)receiver;
        // The message is stored under Presenter.KEY in the result before record receives both, and
        // this case returns null rather than UnitValue.INSTANCE.
        result.put(Presenter.KEY, message);
        presenter.record(result, message);
        return null;
      }
      case 10: {
        IconPackChangeMode mode = (IconPackChangeMode)this.first;
        IconPackAssistant installedPack = (IconPackAssistant)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        // IA_AUTOCORRECT_AND_RESTORE shows the optimizing title; every other mode shows the
        // changing title.
        int titleRes = mode == IconPackChangeMode.IA_AUTOCORRECT_AND_RESTORE ? R.string.optimizing_icon_pack : R.string.changing_icon_pack;
        builder.setTitle(builder.context.getText(titleRes));
        String packageName = ((IconPackInfo)installedPack.selectedPack).getPackageName();
        // The work is handed over as a coroutine body with the selected pack's package name. The
        // dialog shows a progress style, and its holder is marked not dismissible.
        DialogBuilder.userUnlocked$default(builder, new CoroutineBody(packageName, installedPack, null, 29));
        builder.tag = "ICON_PACK";
        builder.setProgress(new ProgressStyle(3, 0, null));
        builder.holder.dismissible = false;
        return UnitValue.INSTANCE;
      }
      case 11: {
        IconPackPreview preview = (IconPackPreview)this.first;
        Drawable drawable = (Drawable)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        Context context = builder.context;
        builder.setTitle(context.getText(R.string.icon_pack_apply));
        // The layout is bound by a dispatcher that captures the preview and the drawable. After
        // the cancel button is cleared, OK is the only button.
        builder.setLayout(R.layout.dialog_content_shortcut_preview, new LambdaDispatcher(14, preview, drawable));
        DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.button_okay), null, false, false, null, null, 126);
        DialogBuilder.clearCancelButton$default(builder);
        return UnitValue.INSTANCE;
      }
      case 12: {
        IconPackAssistant item = (IconPackAssistant)this.first;
        Icon icon = (Icon)this.second;
        DialogScope scope = (DialogScope)receiver;
        Context context = scope.context;
        scope.setTitle(context.getText(R.string.icon_assistant), null);
        DialogScope.addBody$default(scope, context.getText(R.string.icon_assistant_feature_list_title), false, 14);
        scope.listMode = true;
        FeatureFlags flags = item.featureFlags;
        boolean autocorrect = ((FeatureFlagsImpl)flags).isAutocorrectEnabled();
        // Options are keyed 0, 1 and 2 in display order. When autocorrect is off, its title is
        // joined with the disabled state through the middot concatenation string.
        Integer featureKey = 0;
        CharSequence autocorrectTitle = autocorrect
            ? context.getText(R.string.icon_assistant_feature_autocorrect_title)
            : TextConcat.concatenate(context, R.string.concatenation_middot, R.string.icon_assistant_feature_autocorrect_title, R.string.state_disabled, null, null, 24);
        DialogScope.addOption$default(scope, featureKey, autocorrectTitle, context.getText(R.string.icon_assistant_feature_auto_apply_summary), scope.iconFor(R.drawable.ic_ip_act_magic), null, false, 880);
        DialogScope.addOption$default(scope, 1, context.getText(R.string.icon_assistant_feature_auto_restore_title), context.getText(R.string.icon_assistant_feature_auto_restore_summary), scope.iconFor(R.drawable.ic_ip_act_recently_installed), null, false, 880);
        DialogScope.addOption$default(scope, 2, context.getText(R.string.icon_assistant_feature_suggestions_title), context.getText(R.string.icon_assistant_feature_suggestions_summary), scope.iconFor(R.drawable.ic_ip_act_flash), null, false, 880);
        // The toggle starts from the flags' enabled value. Its change action captures the
        // assistant; its info action captures the assistant and the icon.
        boolean enabled = ((FeatureFlagsImpl)flags).enabled;
        scope.addToggle(item.toggleTitle, item.toggleSummary, enabled, new AssistantToggleAction(item, null, 0), new ToggleInfoAction(item, icon, null, 2));
        return UnitValue.INSTANCE;
      }
      case 13: {
        InviteController controller = (InviteController)this.first;
        SubscriptionState subscription = (SubscriptionState)this.second;
        DialogScope scope = (DialogScope)receiver;
        // manualButtons is set before any content is added.
        scope.manualButtons = true;
        Context context = scope.context;
        scope.setTitle(context.getText(R.string.invite_a_friend), null);
        Integer shareKey = 0;
        CharSequence shareTitle = context.getText(R.string.invite_dialog_share_launcher_title);
        CharSequence shareDescription = context.getText(R.string.invite_dialog_share_launcher_description);
        DialogIcon shareIcon = scope.iconFor(R.drawable.ic_ip_act_share);
        DialogScope.addOption$default(scope, shareKey, shareTitle, shareDescription, shareIcon, null, false, 880);
        Context appContext = controller.context;
        RemoteConfigReader config = controller.remoteConfig;
        Integer trialDays = config.getInt("invite_reward_trial_days");
        // The reward day count comes from the remote config key invite_reward_trial_days and falls
        // back to 50 when the lookup yields null. The active-subscription text repeats the same
        // lookup and default.
        int days = trialDays != null ? trialDays.intValue() : 50;
        Object[] inviteeArgs = new Object[1];
        String reward = appContext.getString(R.string.invite_reward_placeholder, CommonUtils.formatDayCount(appContext, days));
        inviteeArgs[0] = reward;
        DialogScope.addOption$default(scope, 1, context.getText(R.string.invite_dialog_invitee_reward_title), context.getString(R.string.invite_dialog_invitee_reward_description, inviteeArgs), scope.iconFor(R.drawable.ic_ip_act_ic_fluent_gift), null, false, 880);
        int mapped;
        // A null subscription maps to -1, which, like any value other than 1 or 2, selects the
        // no-pro description. Mapped value 1 selects the lifetime text, and 2 selects the
        // active-subscription text with the day count.
        if (subscription == null) {
          mapped = -1;
        } else {
          mapped = InviteSwitchMap.$SwitchMap$app$core$SubscriptionState[subscription.ordinal()];
        }
        String inviterDescription;
        if (mapped != 1) {
          if (mapped != 2) {
            inviterDescription = context.getString(R.string.invite_dialog_inviter_reward_description_no_pro, reward);
          } else {
            Integer extraDays = config.getInt("invite_reward_trial_days");
            inviterDescription = context.getString(R.string.invite_dialog_inviter_reward_description_active_subscription, CommonUtils.formatDayCount(appContext, extraDays != null ? extraDays.intValue() : 50));
          }
        } else {
          inviterDescription = context.getString(R.string.invite_dialog_inviter_reward_description_lifetime_subscription);
        }
        DialogScope.addOption$default(scope, 2, context.getText(R.string.invite_dialog_inviter_reward_title), inviterDescription, scope.iconFor(R.drawable.ic_ip_act_clean_up), null, false, 880);
        Object[] termsArgs = new Object[1];
        String terms = context.getString(R.string.invite_terms);
        termsArgs[0] = terms;
        InviteTermsAction openTerms = new InviteTermsAction(14, scope);
        ClickSpan termsSpan = new ClickSpan(1, openTerms);
        String notice = context.getString(R.string.invite_dialog_tos_notice, termsArgs);
        // The click span covers the terms phrase where it first appears in the formatted notice.
        // Example: with the notice "Read the terms" and the phrase "the terms", the span runs from
        // 5 to 14.
        int linkStartIndex = TextUtils2.indexOf(notice, terms, 0, false, 6);
        SpannableStringBuilder tos = new SpannableStringBuilder(notice);
        tos.setSpan(termsSpan, linkStartIndex, terms.length() + linkStartIndex, 17);
        // The terms body is added unless config.getBoolean returns Boolean.FALSE, so a missing
        // value still shows it.
        if (!CommonUtils.areEqual(config.getBoolean("show_invite_program_terms"), Boolean.FALSE)) {
          DialogScope.addBody$default(scope, tos, true, 8);
        }
        SpannableStringBuilder faq = new SpannableStringBuilder();
        faq.append(context.getString(R.string.pro_faq_more_questions_question));
        faq.append(" ");
        Drawable launchIcon = context.getDrawable(R.drawable.ic_unthemed_launch);
        CenteredImageSpan iconSpan = new CenteredImageSpan(launchIcon, 1.2F, true);
        // iconStart is the length after the question and the space. The "?" at iconStart is
        // covered by the image span, a narrow no-break space follows, and the learn-more text
        // starts two characters later. Example: if the question and space total 20 characters, the
        // icon covers 20 to 21 and the link starts at 22.
        int iconStart = faq.length();
        CharSequence learnMore = context.getText(R.string.button_learn_more);
        // The "?" placeholder is drawn as the launch icon
        faq.append("?").append('\u202f').append(learnMore);
        int learnMoreStart = iconStart + 2;
        UrlOpener opener = new UrlOpener(6, context, "https://help.app.example/article/invite-rewards");
        faq.setSpan(new ClickSpan(1, opener), learnMoreStart, learnMore.length() + learnMoreStart, 17);
        faq.setSpan(iconSpan, iconStart, iconStart + 1, 17);
        DialogScope.addBody$default(scope, faq, true, 8);
        DialogScope.addButton$default(scope, context.getText(R.string.button_invite), null, new MenuActionHandler(controller, null, 9), 6);
        // Insets are updated only after the last body and button have been added.
        DialogScope.updateInsets(scope);
        return UnitValue.INSTANCE;
      }
      case 14: {
        // The String in first is the only format argument for the message. The positive button
        // shows the options and the negative one dismisses through NetworkSettingsAction; both
        // capture the notice.
        Object[] args = {(String)this.first};
        VersionNotice notice = (VersionNotice)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        Context context = builder.context;
        builder.setTitle(context.getText(R.string.android_version_updates_stopped_dialog_title));
        DialogBuilder.setMessage$default(builder, context.getString(R.string.android_version_updates_stopped_dialog_message, Arrays.copyOf(args, 1)), 6);
        CharSequence optionsText = context.getText(R.string.android_version_unsupported_see_your_options);
        MenuActionHandler showOptions = new MenuActionHandler(notice, null, 10);
        DialogBuilder.setPositiveButton$default(builder, optionsText, null, false, false, null, showOptions, 62);
        DialogBuilder.setNegativeButton$default(builder, context.getText(R.string.button_dismiss), false, new NetworkSettingsAction(notice, null, 8), 6);
        return UnitValue.INSTANCE;
      }
      case 15: {
        CancelHandler onCancel = (CancelHandler)this.first;
        UpdateLauncher updater = (UpdateLauncher)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        Context context = builder.context;
        builder.setTitle(context.getText(R.string.update_prompt_outdated_title));
        // The message joins the outdated description and note with the space concatenation string.
        // The cancel button is cleared, but onCancel is still attached through setOnCancel.
        DialogBuilder.setMessage$default(builder, TextConcat.concatenate(builder.context, R.string.concatenation_space, R.string.update_prompt_outdated_description, R.string.update_prompt_outdated_note, null, null, 24), 6);
        DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.update_prompt_positive), null, false, false, null, new MenuActionHandler(updater, null, 11), 62);
        DialogBuilder.clearCancelButton$default(builder);
        builder.setOnCancel(onCancel);
        return UnitValue.INSTANCE;
      }
      case 16: {
        SectionEventSource source = (SectionEventSource)this.first;
        SectionEvent event = (SectionEvent)this.second;
        EventScope scope = (EventScope)receiver;
        // Forwards the single captured event through the source's channel in the receiver's scope;
        // label 28 does the same for item events.
        source.events.send(scope, event);
        return UnitValue.INSTANCE;
      }
      case 17: {
        Object[] args = new Object[1];
        RenameTarget target = (RenameTarget)this.second;
        String name = (String)this.first;
        DialogBuilder builder = (DialogBuilder)receiver;
        // The unlock body receives the rename target before the title is built from the item's
        // current label.
        DialogBuilder.userUnlocked$default(builder, new RenameAction(target, null, 7));
        Context context = builder.context;
        LauncherItem item = (LauncherItem)target.item;
        args[0] = item.label;
        builder.setTitle(context.getString(R.string.app_options_rename, args));
        // The input type is i, which holds 1. It becomes 524289 instead for an item that is not an
        // AppEntry or whose allowsSuggestions returns false.
        int inputType = !(item instanceof AppEntry) || !((AppEntry)item).allowsSuggestions() ? 524289 : i;
        // The input is prefilled with the item's label. The validator, commit and filter factory
        // all capture name, and the commit also captures the target.
        DialogBuilder.setInputDialog$default(builder, item.label, null, name, 0, inputType, null, new InputValidator(5, name), new RenameCommit(3, target, name), new InputFilterFactory(name, 3), 218);
        return UnitValue.INSTANCE;
      }
      case 18: {
        List layouts = (List)this.first;
        OrientationSpec spec = (OrientationSpec)this.second;
        SpacingHelper helper = (SpacingHelper)receiver;
        // LayoutMatcher picks the entries for the current orientation, and a null result leaves
        // nothing to apply. Each pair yields a target and an optional factory; its DelayValue
        // gives the delay, or 0 ms when the factory is null.
        ArrayList list = LayoutMatcher.match(layouts, spec.orientation);
        if (list != null) {
          int size = list.size();
          for (; index < size; index++) {
            SyncParam pair = (SyncParam)list.get(index);
            AnimatedTarget target = (AnimatedTarget)pair.first;
            Factory factory = (Factory)pair.second;
            SpacingHelper.loadTintAttribute(helper, target, factory != null ? ((DelayValue)factory.getValue()).delayMillis : 0L);
          }
        }

        return UnitValue.INSTANCE;
      }
      case 19: {
        // Label 19 rebuilds the app index. First, the ids read in one transaction are each emitted
        // as a RemovedAppEvent. Then the activities of every user profile are converted and
        // written in a second transaction. flag.done is set only when both transactions finish
        // without SQLException.
        AppIndexer indexer = (AppIndexer)this.first;
        ResultFlag flag = (ResultFlag)this.second;
        EventSink sink = (EventSink)receiver;
        Unit unit = UnitValue.INSTANCE;
        AppInfoConverter converter = ((ConverterProvider)indexer.converterProvider).getConverter();
        AppInfoDao dao = ((Database)indexer.database).getAppInfoDao();
        Unit removed;
        try {
          List ids = (List)FlowDispatch.runTransaction(dao.db, true, false, new DaoQuery(22));
          if (!ids.isEmpty()) {
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
              int id = ((Number)iterator.next()).intValue();
              sink.emit(new RemovedAppEvent(id, 2));
            }
          }
          removed = unit;
        } catch (SQLException e) {
          // A failed read is logged and leaves removed null, which skips the whole rebuild.
          ErrorLogger.log(e);
          removed = null;
        }
        if (removed != null) {
          ArrayList profiles = ((ProfileRegistry)(ProfileSource)indexer.userManager).getUserProfiles();
          ArrayList activities = new ArrayList<>();
          int size = profiles.size();
          int j = 0;
          while (j < size) {
            Object profile = profiles.get(j);
            j++;
            UserHandle userHandle = (UserHandle)profile;
            AppResources appResources = (AppResources)(AppSource)indexer.appResources;
            // Activities from all profiles are gathered into one list before any conversion.
            ListUtils.addAll(activities, AppResources.getActivities$default(appResources, appResources.context, null, userHandle, null, 24));
          }
          int capacity = CollectionSizes.sizeOrDefault(activities, 10);
          ArrayList infos = new ArrayList<>(capacity);
          int activityCount = activities.size();
          int k = 0;
          while (k < activityCount) {
            Object activity = activities.get(k);
            k++;
            infos.add(AppInfoConverter.convert$default(converter, (ActivityEntry)activity, 12));
          }
          Unit inserted;
          try {
            // All converted infos go into one write transaction. A SQLException is logged and
            // leaves flag.done unchanged.
            FlowDispatch.runTransaction(dao.db, false, true, new DaoWrite(13, dao, infos));
            inserted = unit;
          } catch (SQLException e) {
            ErrorLogger.log(e);
            inserted = null;
          }
          if (inserted != null) {
            flag.done = true;
          }
        }
        return unit;
      }
      case 20: {
        JobHolder holder = (PendingUpdateJob)this.first;
        JobScope scope = (JobScope)this.second;
        UpdateResult result = (UpdateResult)receiver;
        // The pending job is cancelled before the result is passed on to the scope.
        holder.cancel(null);
        scope.onResult(result);
        return UnitValue.INSTANCE;
      }
      case 21: {
        DialogBuilder builder = (DialogBuilder)this.second;
        String link = (String)this.first;
        View view = (View)receiver;
        // The tapped view is not read; the link opens with the dialog builder's context.
        IntentHelper.open(builder.context, link);
        return UnitValue.INSTANCE;
      }
      case 22: {
        UsageBreaker breaker = (UsageBreaker)this.first;
        NotificationRequest request = (NotificationRequest)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        Context context = builder.context;
        // The message combines the no-notifications text with the enable prompt. The
        // change-settings button captures the breaker and the request, and no cancel button
        // remains.
        DialogBuilder.setMessage$default(builder, DialogTexts.formatText(context, R.string.usage_breaker_no_notifications, builder, R.string.please_enable_notifications), 6);
        CharSequence changeText = context.getText(R.string.button_change_settings);
        ChangeSettingsAction changeAction = new ChangeSettingsAction(breaker, request, null, 0);
        DialogBuilder.setPositiveButton$default(builder, changeText, null, false, false, null, changeAction, 62);
        DialogBuilder.clearCancelButton$default(builder);
        return UnitValue.INSTANCE;
      }
      case 23: {
        ViewEventEmitter emitter = (ViewEventEmitter)this.first;
        IconUpdate update = (IconUpdate)this.second;
        EventScope scope = (EventScope)receiver;
        IconChange change = update.change;
        IconInfo info = update.info;
        long orderIndex = info.orderIndex;
        String chosenPackId = info.packId;
        String chosenIconPack = info.iconPack;
        IconDatabase database = emitter.database;
        // The existing info id is looked up by order index, pack id and icon pack in a read
        // transaction. A found id is stored on the info, which is then rewritten with IconWrite
        // mode 1. Otherwise mode 0 inserts the info and returns the new id as a Number.
        Long existingId = (Long)FlowDispatch.runTransaction(database, true, false, new FindIconQuery(orderIndex, chosenPackId, chosenIconPack));
        if (existingId != null) {
          info.id = existingId;
          FlowDispatch.runTransaction(database, false, true, new IconWrite(emitter, info, 1));
          change.infoId = existingId;
        } else {
          change.infoId = ((Number)FlowDispatch.runTransaction(database, false, true, new IconWrite(emitter, info, 0))).longValue();
        }

        // Sending goes through a label-24 step passed to a write transaction after change.infoId
        // has been set, so the event carries the stored id.
        FlowDispatch.runTransaction(database, false, true, new ResumableStep(24, emitter, change));
        return UnitValue.INSTANCE;
      }
      case 24: {
        ViewEventEmitter emitter = (ViewEventEmitter)this.first;
        IconChange change = (IconChange)this.second;
        EventScope scope = (EventScope)receiver;
        emitter.events.send(scope, change);
        return UnitValue.INSTANCE;
      }
      case 25: {
        ThemeProPrompt prompt = (ThemeProPrompt)this.first;
        View view = (View)this.second;
        DialogBuilder builder = (DialogBuilder)receiver;
        Context context = builder.context;
        builder.setTitle(context.getText(R.string.theme_pro_tip_title));
        SpannableStringBuilder message = new SpannableStringBuilder();
        message.append(context.getText(R.string.theme_pro_tip_dialog_message));
        message.append(" (");
        // The settings path in parentheses comes from StringFormatter combining the pref title,
        // themes and predefined themes strings.
        message.append(StringFormatter.format(context, R.string.pref_title, R.string.pref_themes, R.string.pref_predefined_themes_title));
        message.append(")");
        DialogBuilder.setMessage$default(builder, message, 6);
        DialogBuilder.setPositiveButton$default(builder, context.getText(R.string.theme_pro_tip_dialog_button), null, false, false, null, new MenuActionHandler(prompt, view, null, 13), 62);
        // The positive button captures the prompt and the view, while the dismiss handler is
        // attached separately and captures only the prompt.
        builder.setOnDismiss(new NetworkSettingsAction(prompt, null, 9));
        return UnitValue.INSTANCE;
      }
      case 26:
        // Labels 26 and 27 delegate to the private helpers above with the same receiver.
        return this.showPurchaseFailure(receiver);
      case 27:
        return this.applyAnimatedSpacing(receiver);
      case 28: {
        ItemEventSource source = (ItemEventSource)this.first;
        ItemEvent event = (ItemEvent)this.second;
        EventScope scope = (EventScope)receiver;
        source.events.send(scope, event);
        return UnitValue.INSTANCE;
      }
    }
  }
}
