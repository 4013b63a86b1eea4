/*
 * Runs a set of menu, dialog and settings actions through one class, with caseIndex choosing which
 * action a given instance performs. invoke(p1, p2, p3) is the three-argument entry point: for its
 * case it builds a fresh handler with the same caseIndex, copies over the captured target and
 * payload, stores the call's dialog, view, grid item or data argument in the remaining field, and
 * runs apply on that new handler. apply does the real work and reads only target and payload, so
 * it gives the same outcome whether reached from invoke or from invokeSuspend. Most cases return
 * the Unit constant; case 16 returns merged preferences and case 18 returns a PaletteState.
 */
package app.core;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import dralalio.launcher.R;
import dralalio.launcher.themes.ArtistInformation;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.theming.color_palette.ColorPalette;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Handles one action chosen by caseIndex, which is fixed at construction and never changes
 * afterwards. What target and payload hold depends on both the constructor used and the case; in
 * case 3, for example, target is the text to copy and payload is the dialog.
 */
public final class MenuActionHandler extends SuspendLambdaBase implements ButtonClickListener {
  /**
   * Picks the branch in both invoke and apply. Values 0 to 20 each have their own case, and any
   * other value falls through to the widget-backup default branch, which is why invoke builds that
   * handler with 21.
   */
  public final int caseIndex;
  public Object target;
  public Object payload;

  /**
   * Used by cases 16 and 18, which capture nothing in advance; invoke fills payload and target
   * after construction. The first argument goes to the base class unchanged, and invoke passes 3.
   */
  public MenuActionHandler(int runCount, int i, Continuation cont) {
    super(runCount, cont);
    caseIndex = i;
  }

  /**
   * Captures one value as target and leaves payload null until invoke stores the dialog, view or
   * item in it.
   */
  public MenuActionHandler(Object target, Continuation cont, int i) {
    super(3, cont);
    caseIndex = i;
    this.target = target;
  }

  /**
   * Captures both values in advance, for cases whose apply does not need the call's dialog or
   * view.
   */
  public MenuActionHandler(Object payload, Object target, Continuation cont, int i) {
    super(3, cont);
    caseIndex = i;
    this.payload = payload;
    this.target = target;
  }

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    int i = caseIndex;
    Unit ret = UnitValue.INSTANCE;
    switch (i) {
      case 0:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          // Copies the artist information as target and stores the dialog as payload, so that
          // apply can take the context from the dialog.
          MenuActionHandler handler = new MenuActionHandler((ArtistInformation) this.target, cont, 0);
          handler.payload = dialog;
          // The value from apply is discarded here and Unit is returned; only cases 16 and 18 pass
          // apply's result back.
          handler.apply(ret);
          return ret;
        }
      case 1:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          // Forwards the captured action and its parameter without the dialog, since apply only
          // needs those two values.
          new MenuActionHandler((Action) this.payload, (ActionParam) this.target, cont, 1)
              .apply(ret);
          return ret;
        }
      case 2:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          new MenuActionHandler((Action) this.payload, (ActionParam2) this.target, cont, 2)
              .apply(ret);
          return ret;
        }
      case 3:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((CharSequence) this.target, cont, 3);
          handler.payload = dialog;
          handler.apply(ret);
          return ret;
        }
      case 4:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          new MenuActionHandler((ActionHolder) this.payload, (ListItem) this.target, cont, 4)
              .apply(ret);
          return ret;
        }
      case 5:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          new MenuActionHandler((PurchaseFlow) this.payload, (ActionFunction) this.target, cont, 5)
              .apply(ret);
          return ret;
        }
      case 6:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((ViewHolderSource) this.target, cont, 6);
          // Case 6 stores the clicked view rather than the dialog, because apply passes that view
          // on to getRevision.
          handler.payload = view;
          handler.apply(ret);
          return ret;
        }
      case 7:
        {
          ColorGridItem item = (ColorGridItem) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((ViewHolderSource) this.target, cont, 7);
          // Grid-item cases store the item itself as payload; apply later reads its cache or
          // context.
          handler.payload = item;
          handler.apply(ret);
          return ret;
        }
      case 8:
        {
          ColorGridItem item = (ColorGridItem) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((HelpLinks) this.target, cont, 8);
          handler.payload = item;
          handler.apply(ret);
          return ret;
        }
      case 9:
        {
          ColorGridItem item = (ColorGridItem) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((InviteController) this.target, cont, 9);
          handler.payload = item;
          handler.apply(ret);
          return ret;
        }
      case 10:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((Function0) this.target, cont, 10);
          handler.payload = dialog;
          handler.apply(ret);
          return ret;
        }
      case 11:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((RevisionTracker) this.target, cont, 11);
          handler.payload = view;
          handler.apply(ret);
          return ret;
        }
      case 12:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler =
              new MenuActionHandler((NotificationSettingsSource) this.target, cont, 12);
          handler.payload = view;
          handler.apply(ret);
          return ret;
        }
      case 13:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          new MenuActionHandler((WindowHolder) this.payload, (View) this.target, cont, 13)
              .apply(ret);
          return ret;
        }
      case 14:
        {
          ColorGridItem item = (ColorGridItem) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((String) this.target, cont, 14);
          handler.payload = item;
          handler.apply(ret);
          return ret;
        }
      case 15:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          new MenuActionHandler((ValueSource) this.payload, (Context) this.target, cont, 15)
              .apply(ret);
          return ret;
        }
      case 16:
        {
          PrefsSnapshot snapshot = (PrefsSnapshot) p1;
          Preferences prefs = (Preferences) p2;
          Continuation cont = (Continuation) p3;
          // Builds the handler without captured values and stores the snapshot and DataStore
          // preferences. apply's result is returned because it is the merged preferences.
          MenuActionHandler handler = new MenuActionHandler(3, 16, cont);
          handler.payload = snapshot;
          handler.target = prefs;
          return handler.apply(ret);
        }
      case 17:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler =
              new MenuActionHandler((ButtonClickListener) this.target, cont, 17);
          handler.payload = dialog;
          handler.apply(ret);
          return ret;
        }
      case 18:
        {
          ColorPalette palette = (ColorPalette) p1;
          ColorContext context = (ColorContext) p2;
          Continuation cont = (Continuation) p3;
          // Like case 16: the palette and its context are passed in, and apply's PaletteState is
          // returned.
          MenuActionHandler handler = new MenuActionHandler(3, 18, cont);
          handler.payload = palette;
          handler.target = context;
          return handler.apply(ret);
        }
      case 19:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          MenuActionHandler handler = new MenuActionHandler((ThemeController) this.target, cont, 19);
          handler.payload = view;
          handler.apply(ret);
          return ret;
        }
      case 20:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          new MenuActionHandler((RestorableSource) this.payload, (IconValue) this.target, cont, 20)
              .apply(ret);
          return ret;
        }
      default:
        {
          DelayProvider dialog = (DelayProvider) p1;
          View view = (View) p2;
          Continuation cont = (Continuation) p3;
          // Uses index 21, which has no case of its own in apply and therefore reaches apply's
          // default branch.
          new MenuActionHandler(
                  (dralalio.launcher.backup.widgets.WidgetBackupController) this.payload,
                  (BackupWidget) this.target,
                  cont,
                  21)
              .apply(ret);
          return ret;
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    return apply(result);
  }

  /**
   * Every case calls checkNotNull on result, so callers must pass a non-null value; invoke always
   * passes the Unit constant. All inputs come from target and payload as set up by the
   * constructors and invoke.
   */
  public final Object apply(Object result) {
    int i = caseIndex;
    Unit nope = null;
    Unit ret = UnitValue.INSTANCE;
    switch (i) {
      case 0:
        {
          DelayProvider opt = (DelayProvider) this.payload;
          Intrinsics.checkNotNull(result);
          Context ctx = opt.context;
          // The artist URL is parsed into a VIEW intent and passed with the dialog's context and a
          // null view to ConsentSource.importTheme.
          Uri parsed = Uri.parse(((ArtistInformation) this.target).url);
          Intent intent = new Intent("android.intent.action.VIEW", parsed);
          ConsentSource.importTheme(intent, ctx, null);
          return ret;
        }
      case 1:
        {
          Intrinsics.checkNotNull(result);
          Action act = (Action) this.payload;
          // A null action makes the click do nothing instead of throwing.
          if (act != null) {
            act.invoke((ActionParam) this.target);
          }
          return ret;
        }
      case 2:
        {
          Intrinsics.checkNotNull(result);
          Action act = (Action) this.payload;
          if (act != null) {
            act.invoke((ActionParam2) this.target);
          }
          return ret;
        }
      case 3:
        {
          DelayProvider opt = (DelayProvider) this.payload;
          Intrinsics.checkNotNull(result);
          Context ctx = opt.context;
          CharSequence text = (CharSequence) this.target;
          // The same text serves as both the clip label and its content; the toast uses the short
          // duration (0).
          ClipboardManager manager = (ClipboardManager) ctx.getSystemService("clipboard");
          ClipData clip = ClipData.newPlainText(text, text);
          manager.setPrimaryClip(clip);
          Toast.makeText(ctx, R.string.dialog_debug_copied_text_confirmation, 0).show();
          return ret;
        }
      case 4:
        {
          Intrinsics.checkNotNull(result);
          ((ActionHolderOwner) this.payload).action.invoke((ListItem) this.target);
          return ret;
        }
      case 5:
        {
          Intrinsics.checkNotNull(result);
          PurchaseFlow outer = (PurchaseFlow) this.payload;
          CoroutineScope source = outer.errorReporter;
          ActionFunction act = (ActionFunction) this.target;

          // The color load task is launched in the flow's errorReporter scope with the captured
          // function; this handler returns right away without waiting for it.
          CoroutineLauncher.launch(
              source,
              null,
              0,
              new ColorLoadTask(outer, act, null, 17),
              3);
          return ret;
        }
      case 6:
        {
          View holder = (View) this.payload;
          Intrinsics.checkNotNull(result);
          // The holder taken from the captured source is cast to RevisionTracker and given the
          // clicked view; the value getRevision returns is ignored.
          RevisionTracker tracker = (RevisionTracker) ((ViewHolderSource) this.target).holder;
          tracker.getRevision(holder);
          return ret;
        }
      case 7:
        {
          ColorGridItem param = (ColorGridItem) this.payload;
          Intrinsics.checkNotNull(result);

          CacheHolder inner = (CacheHolder) param.cache;
          // The item's cache is cleared first, and only then is the view load task launched on the
          // source's scope.
          inner.cache = null;

          ViewHolderSource outer = (ViewHolderSource) this.target;
          CoroutineLauncher.launch(
              outer.scope,
              null,
              0,
              new ViewLoadTask(outer, null, 0),
              3);
          return ret;
        }
      case 8:
        {
          ColorGridItem param = (ColorGridItem) this.payload;
          Intrinsics.checkNotNull(result);

          // The event is logged before the mail is built, so it is recorded even if sending fails
          // later.
          Analytics.logEvent(null, "pref_contact_via_mail");

          EmailSender sender = ((HelpLinks) this.target).sender;

          Context ctx = param.context;
          String version = "1.16.23";
          // The subject comes from the mail_subject resource formatted with the version string,
          // and it is sent with an empty body.
          String subject = ctx.getString(R.string.mail_subject, version);
          String body = "";
          sender.send(ctx, subject, body, null);
          return ret;
        }
      case 9:
        {
          ColorGridItem param = (ColorGridItem) this.payload;
          Intrinsics.checkNotNull(result);
          InviteController inner = (InviteController) this.target;
          // The shortcut load task receives both the controller and the clicked grid item and runs
          // in the controller's source scope.
          CoroutineLauncher.launch(
              inner.source,
              null,
              0,
              new ShortcutLoadTask(inner, param, null, 2),
              3);
          return ret;
        }
      case 10:
        {
          DelayProvider opt = (DelayProvider) this.payload;
          Intrinsics.checkNotNull(result);
          Context ctx = opt.context;
          // The help page is opened first and the captured callback runs afterwards, using the
          // dialog's context.
          ConsentSource.openUrl(
              ctx, "https://help.app.example/article/192-unsupported-android-version");
          ((Function0) this.target).invoke();
          return ret;
        }
      case 11:
        {
          View holder = (View) this.payload;
          Intrinsics.checkNotNull(result);
          RevisionTracker inner = (RevisionTracker) this.target;
          inner.getRevision(holder);
          return ret;
        }
      case 12:
        {
          View holder = (View) this.payload;
          Intrinsics.checkNotNull(result);

          NotificationSettingsSource src = (NotificationSettingsSource) this.target;
          FeatureHostImpl host = (FeatureHostImpl) src.settings;
          // Builds a notification-settings intent with the badging extra and starts it from the
          // host's context with the clicked view; the analytics event is logged only after that
          // call returns.
          String action = "android.settings.NOTIFICATION_SETTINGS";
          Intent intent = new Intent(action);
          String extra = "notification_badging";
          LinearSource.putExtra(intent, extra);
          ConsentSource.importTheme(intent, host.context, holder);

          Analytics.logEvent(null, "notif_badging_dialog_positive");
          return ret;
        }
      case 13:
        {
          Intrinsics.checkNotNull(result);
          WindowHolder holder = (WindowHolder) this.payload;
          // The window holder is invoked with true and a fixed value before the themes screen is
          // started from the captured view.
          holder.invoke(true, 262144L);
          ThemesActivityStarter.start(ThemesActivity.Companion, (View) this.target, 0, 6);
          return ret;
        }
      case 14:
        {
          ColorGridItem param = (ColorGridItem) this.payload;
          Intrinsics.checkNotNull(result);
          Context ctx = param.context;
          String text = (String) this.target;
          // Works like case 3, except the context comes from the grid item and the text is a
          // String.
          ClipboardManager manager = (ClipboardManager) ctx.getSystemService("clipboard");
          ClipData clip = ClipData.newPlainText(text, text);
          manager.setPrimaryClip(clip);
          Toast.makeText(ctx, R.string.dialog_debug_copied_text_confirmation, 0).show();
          return ret;
        }
      case 15:
        {
          Intrinsics.checkNotNull(result);
          ValueSource outer = (ValueSource) this.payload;
          Context ctx = (Context) this.target;
          // The callback built from the source and context is handed to resolve on the same
          // source.
          SourceCallback runner = new SourceCallback(10, outer, ctx);
          ((ValueSourceImpl) outer).resolve(runner);
          return ret;
        }
      case 16:
        {
          // Copies shared preference entries (limited to the tracked keys, if any) that the
          // preferences map does not hold yet, and returns the merged result.
          Intrinsics.checkNotNull(result);
          // Example: the shared snapshot holds {a=1, b=true, c="x"}, keys is {a, b} and the
          // DataStore already has b. Filtering keeps {a=1, b=true}; b is dropped because it
          // already exists, so the result is the DataStore map plus a=1. Values already in the
          // DataStore always win.
          PrefsSnapshot snapshot = (PrefsSnapshot) this.payload;
          Preferences src = (Preferences) this.target;

          // Names of keys already in the DataStore; entries under these names are never
          // overwritten by the import.
          Iterable changedKeys = (Iterable) src.asMap().keySet();
          // Uses the collection's size as capacity when known, otherwise 10.
          int changedKeysSize = CollectionsKt.collectionSizeOrDefault(changedKeys, 10);
          ArrayList changedKeysNames = new ArrayList<>(changedKeysSize);
          for (Object key : changedKeys) {
            Preferences.Key name = (Preferences.Key) key;
            changedKeysNames.add(name.getName());
          }

          Map all = snapshot.prefs.getAll();
          LinkedHashMap filtered = new LinkedHashMap();
          for (Object entry : all.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            String key = (String) pair.getKey();
            boolean contains;
            Set keys = snapshot.keys;
            // A null key set means no restriction, so every shared entry passes the filter.
            if (keys != null) {
              contains = keys.contains(key);
            } else {
              contains = true;
            }
            if (contains) {
              Object key2 = pair.getKey();
              Object val = pair.getValue();
              filtered.put(key2, val);
            }
          }

          // Sizes the map from the filtered count so it does not need to resize while being
          // filled.
          int converted = MapsKt.mapCapacity(filtered.size());
          LinkedHashMap normalized = new LinkedHashMap(converted);
          for (Object entry : filtered.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            Object key = pair.getKey();
            Object val = pair.getValue();
            // Set values are rebuilt with toSet, so the merged map holds a set made here rather
            // than the one getAll returned.
            if (val instanceof Set) {
              val = CollectionsKt.toSet((Iterable) val);
            }
            normalized.put(key, val);
          }

          LinkedHashMap toApply = new LinkedHashMap();
          for (Object entry : normalized.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            String key = (String) pair.getKey();
            // Only names missing from the DataStore reach toApply, which keeps existing DataStore
            // values.
            if (!changedKeysNames.contains(key)) {
              toApply.put(pair.getKey(), pair.getValue());
            }
          }

          Map oldPrefs = src.asMap();
          // The current map is copied first, so the merge fills a new map instead of writing into
          // the one asMap returned.
          LinkedHashMap newPrefs = new LinkedHashMap(oldPrefs);
          // Passing false leaves this instance open to the set calls below; the copy returned at
          // the end is built with true.
          MutablePreferences withImported = new MutablePreferences(newPrefs, false);

          for (Object entry : toApply.entrySet()) {
            Map.Entry pair = (Map.Entry) entry;
            String key = (String) pair.getKey();
            Object val = pair.getValue();
            // Each supported type is stored under a key with the same name. A value of any other
            // type matches no branch and is silently skipped.
            if (val instanceof Boolean) {
              withImported.set(new Preferences.Key(key), val);
            } else if (val instanceof Float) {
              withImported.set(new Preferences.Key(key), val);
            } else if (val instanceof Integer) {
              withImported.set(new Preferences.Key(key), val);
            } else if (val instanceof Long) {
              withImported.set(new Preferences.Key(key), val);
            } else if (val instanceof String) {
              withImported.set(new Preferences.Key(key), val);
            } else if (val instanceof Set) {
              Set strSet = (Set) val;
              withImported.set(new Preferences.Key(key), strSet);
            }
          }

          // The final map is copied from the edited instance before it is wrapped and returned.
          Map out = withImported.asMap();
          LinkedHashMap finalMap = new LinkedHashMap(out);
          return new MutablePreferences(finalMap, true);
        }
      case 17:
        {
          DelayProvider opt = (DelayProvider) this.payload;
          Intrinsics.checkNotNull(result);
          // A null content view leads to throwIllegalState with the "Required value was null."
          // message instead of reaching the listener.
          View root = opt.contentView;
          if (root != null) {
            View layout = (TextInputLayout) root.findViewById(R.id.edit_text_input_layout);
            EditText textview = (EditText) layout.findViewById(R.id.edit_text);
            ButtonClickListener listener = (ButtonClickListener) this.target;
            // The listener gets the dialog, the input layout and its edit text; opt.apply() runs
            // only when it returns true.
            if ((Boolean) listener.invoke(opt, layout, textview)) {
              opt.apply();
            }
            nope = ret;
          } else {
            Failures2.throwIllegalState("Required value was null.");
          }
          return nope;
        }
      case 18:
        {
          ColorPalette profile = (ColorPalette) this.payload;
          ColorContext raw = (ColorContext) this.target;
          Intrinsics.checkNotNull(result);
          ColorPalette palette = profile;
          ColorContext context = raw;
          // The state is keyed by the palette's id and holds the palette together with its
          // context.
          return new PaletteState(
              palette.id, profile, context);
        }
      case 19:
        {
          View holder = (View) this.payload;
          Intrinsics.checkNotNull(result);
          // The theme repository is cast to RevisionTracker and given the clicked view; the value
          // returned is ignored.
          Object casted = ((ThemeController) this.target).themeRepository;
          RevisionTracker tracker = (RevisionTracker) casted;
          tracker.getRevision(holder);
          return ret;
        }
      case 20:
        {
          Intrinsics.checkNotNull(result);
          RestorableSource outer = (RestorableSource) this.payload;
          IconHolder target = outer.isRestorable;
          Object helper = this.target;
          IconValue value = (IconValue) helper;
          ((IconHolderImpl) target).getFallbackIcon(value, false);
          return ret;
        }
      default:
        {
          Intrinsics.checkNotNull(result);
          dralalio.launcher.backup.widgets.WidgetBackupController out =
              (dralalio.launcher.backup.widgets.WidgetBackupController) this.payload;
          // Passes the captured widget to the backup controller's runner.
          out.runner.invoke((BackupWidget) this.target);
          return ret;
        }
    }
  }
}
