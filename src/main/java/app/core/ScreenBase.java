package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import dralalio.launcher.settings.SettingsActivity;

import java.util.Collections;
import java.util.List;

/**
 * A screen of the settings, known by its key and by the name its views are counted under
 * (screenName). A screen builds its entries with {@link #buildScreen} (or {@link #createScreen})
 * and follows the preferences while it is shown, so entries whose state depends on them stay
 * current ({@link #onSharedPreferenceChanged}).
 */
public abstract class ScreenBase implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final PrefsContext prefsContext;
    public final String key;
    /** The key, as some screens read it. */
    public final String screenKey;
    public final String screenName;
    public final Context context;
    public final Context appContext;
    public final SharedPreferences prefsReader;
    public final SettingsHost settingsSource;
    /** The scope of the work the screen's entries start (on the main thread). */
    public final kotlinx.coroutines.CoroutineScope request = kotlinx.coroutines.CoroutineScopeKt.MainScope();

    protected ScreenBase(PrefsContext prefsContext, String key, String screenName) {
        this.prefsContext = prefsContext;
        this.key = key;
        this.screenKey = key;
        this.screenName = screenName;
        this.context = prefsContext.context;
        this.appContext = prefsContext.context.getApplicationContext() != null ? prefsContext.context.getApplicationContext() : prefsContext.context;
        this.prefsReader = prefsContext.prefs;
        this.settingsSource = prefsContext.settingsSource;
    }

    /** The screen group the screen's views and interactions are logged under. */
    public abstract FeatureCategory getCategory();

    public final FeatureCategory category() {
        return getCategory();
    }

    /** The sections the screen prepares as it is built. */
    public List getSections() {
        return Collections.emptyList();
    }

    /** Builds the screen's entries under parent, attaches the screen to it and returns it. */
    public PreferenceScreen buildScreen(SettingsActivity activity, PrefScreenBuilder parent) {
        return createScreen(activity, parent);
    }

    /** The same as {@link #buildScreen}, for screens that build a {@link PrefScreen}. */
    public PrefScreen createScreen(SettingsActivity activity, PrefScreenBuilder parent) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no screen");
    }

    /** Brings the notification dots switch in line with the system setting; screens without one do nothing. */
    public void refreshNotificationDots() {
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
    }

    /** The title of an entry, from its string resource. */
    public CharSequence resolveTitle(SettingsActivity activity, int titleRes) {
        return activity.getText(titleRes);
    }

    /**
     * Builds the screen and shows its entries in a scrolling list in the activity; the screen
     * follows the preferences until the returned holder is disposed.
     */
    public ScreenViewHolder createView(SettingsActivity activity, ShowScreenRequest request) {
        PreferenceScreen screen = buildScreen(activity, new PrefScreenBuilder(null, "root"));
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        addRows(activity, list, screen.items);
        ScrollView view = new ScrollView(activity);
        view.addView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.showContent(view);
        prefsReader.registerOnSharedPreferenceChangeListener(this);
        return new ScreenViewHolder(view, prefsReader, this);
    }

    private void addRows(SettingsActivity activity, LinearLayout list, List<Object> items) {
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        for (Object item : items) {
            if (item instanceof CategoryPref) {
                TextView header = new TextView(activity);
                header.setText(((CategoryPref) item).titleRes);
                header.setPadding(padding, padding, padding, padding / 2);
                list.addView(header);
            } else if (item instanceof SwitchPref) {
                list.addView(switchRow(activity, (SwitchPref) item, padding));
            } else if (item instanceof ClickablePref) {
                ClickablePref pref = (ClickablePref) item;
                TextView row = new TextView(activity);
                row.setText(rowText(activity, pref.title, pref.titleRes, pref.summary, pref.summaryRes));
                row.setPadding(padding, padding, padding, padding);
                row.setOnClickListener(v -> {
                    PrefClickListener listener = pref.clickListener();
                    if (listener != null) {
                        listener.onPreferenceClick(pref, v);
                    }
                });
                list.addView(row);
            } else if (item instanceof PreferenceScreen) {
                PreferenceScreen sub = (PreferenceScreen) item;
                if (sub.visible) {
                    TextView row = new TextView(activity);
                    row.setText(rowText(activity, null, sub.titleRes, null, sub.summaryRes));
                    row.setPadding(padding, padding, padding, padding);
                    list.addView(row);
                }
                addRows(activity, list, sub.items);
            }
        }
    }

    private View switchRow(SettingsActivity activity, SwitchPref pref, int padding) {
        Switch row = new Switch(activity);
        row.setPadding(padding, padding, padding, padding);
        pref.checked = pref.initialState(prefsReader);
        Runnable redraw = () -> {
            int summaryRes = pref.checked && pref.summaryOnRes != -1 ? pref.summaryOnRes : pref.summaryRes;
            row.setText(rowText(activity, pref.title, pref.titleRes, pref.summary, summaryRes));
            row.setEnabled(pref.supported);
            row.setOnCheckedChangeListener(null);
            row.setChecked(pref.checked);
            row.setOnCheckedChangeListener((button, checked) -> {
                PrefChangeListener callback = pref.callback;
                if (callback == null || callback.onPreferenceChange(pref, checked)) {
                    pref.setChecked(checked);
                    if (pref.pinned) {
                        prefsReader.edit().putBoolean(pref.key, checked).apply();
                    }
                    if (pref.action != null) {
                        pref.action.onPreferenceClick(pref, checked);
                    }
                }
                pref.notifyChanged();
            });
        };
        pref.changeObserver = redraw;
        redraw.run();
        return row;
    }

    private static CharSequence rowText(Context context, CharSequence title, int titleRes, CharSequence summary, int summaryRes) {
        CharSequence titleText = title != null ? title : titleRes != 0 ? context.getText(titleRes) : "";
        CharSequence summaryText = summary != null ? summary : summaryRes != 0 ? context.getText(summaryRes) : null;
        return summaryText == null ? titleText : titleText + "\n" + summaryText;
    }
}
