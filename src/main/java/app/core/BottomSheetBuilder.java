package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bottom sheet as some dialog lambdas fill it in: a {@link DialogScope} with rows, actions, a
 * video, a feature switch and two buttons. The static members take the callers' default-arguments
 * mask, which changes nothing here (every argument is passed).
 */
public class BottomSheetBuilder extends DialogScope {
    /** Rows kept apart at the sheet's bottom (e.g. "Need help?"). */
    public final List<Option> footer = new ArrayList<>();
    /** Whether the rows are drawn close together. */
    public boolean compact = true;
    /** Whether the sheet opens at its full height. */
    public boolean fullHeight;
    /** Whether dragging the sheet down closes it at once, without a half-open step. */
    public boolean skipCollapsed;
    public CharSequence positiveText;
    public CharSequence positiveSubtitle;
    public ButtonClickListener positiveAction;

    public BottomSheetBuilder(Context context) {
        super(context instanceof android.view.ContextThemeWrapper ? (android.view.ContextThemeWrapper) context
                : new android.view.ContextThemeWrapper(context, 0));
    }

    /** A switch that turns a feature on or off in the sheet. */
    public static final class FeatureToggle {
        public final Object feature;
        /** Whether the feature is being switched now (the switch waits). */
        public final Object toggling;
        /** Whether turning it on first needs a setup step. */
        public final boolean setupPending;
        public final Object description;
        public final CoroutineFunction onToggle;

        FeatureToggle(Object feature, Object toggling, boolean setupPending, Object description, CoroutineFunction onToggle) {
            this.feature = feature;
            this.toggling = toggling;
            this.setupPending = setupPending;
            this.description = description;
            this.onToggle = onToggle;
        }
    }

    /** The drawable of a resource, for a row's icon. */
    public Drawable icon(int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    /** A row with an icon, shown selected when {@code selected}; tapping it runs {@code action} (null: none). */
    public static void addRow(BottomSheetBuilder sheet, Object key, CharSequence title, CharSequence description,
            Object icon, Object action, boolean selected, int defaults) {
        addOption(sheet, key, title, description, icon, action, null, selected, false, null, null, 0);
    }

    /** A row that runs {@code action} when tapped. */
    public static void addAction(BottomSheetBuilder sheet, Object key, CharSequence title, CharSequence description,
            Object icon, Object action, int defaults) {
        addOption(sheet, key, title, description, icon, action, null, false, false, null, null, 0);
    }

    /** A row at the sheet's bottom, below the others, that runs {@code action} when tapped. */
    public static void addFooterAction(BottomSheetBuilder sheet, Object key, CharSequence title, CharSequence description,
            Object icon, Object action, int defaults) {
        sheet.footer.add(new Option(key, title, description, icon, action, null, false, false, null, null));
    }

    /** {@code text} shown as a link (underlined), as the rows that open a page show their text. */
    public static CharSequence styledText(BottomSheetBuilder sheet, CharSequence text, Object style, int defaults) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new UnderlineSpan(), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** A paragraph of text; a footnote is shown smaller. */
    public static void setMessage(BottomSheetBuilder sheet, CharSequence text, boolean footnote, int defaults) {
        addText(sheet, text, footnote, 0);
    }

    /** A text followed by a "Learn more" link to {@code url}. */
    public void setDescriptionWithLink(CharSequence text, String url) {
        addText(this, text, false, 0);
        blocks.add(new HelpDialogSection.Link(context.getText(R.string.button_learn_more), url));
    }

    /** A video played in the sheet by {@code player}. */
    public static void setVideo(BottomSheetBuilder sheet, VideoSource video, Object player) {
        sheet.blocks.add(new HelpDialogSection.Preview(video.uri, player));
    }

    /** The switch of {@code feature}; {@code onToggle} runs when the user flips it. */
    public void addFeatureToggle(Object feature, Object toggling, boolean setupPending, Object description, CoroutineFunction onToggle) {
        blocks.add(new FeatureToggle(feature, toggling, setupPending, description, onToggle));
    }

    /** The main button: its text, an optional second line and what it runs (null: it only closes the sheet). */
    public static void setPositiveButton(BottomSheetBuilder sheet, CharSequence text, CharSequence subtitle,
            ButtonClickListener action, int defaults) {
        sheet.positiveText = text;
        sheet.positiveSubtitle = subtitle;
        sheet.positiveAction = action;
    }

    /** The second button: its text and what it runs (null: it only closes the sheet). */
    public static void setNegativeButton(BottomSheetBuilder sheet, CharSequence text, ButtonClickListener action, int defaults) {
        sheet.cancelText = text;
        sheet.cancelAction = action;
    }

    /** Names the sheet for analytics. */
    public static void setAnalyticsTag(int defaults, BottomSheetBuilder sheet, String tag) {
        setHostTag(defaults, sheet, tag);
    }

    /** Told the key of the option the user picks. */
    public static void setOnOptionSelected(BottomSheetBuilder sheet, ActionFunction listener) {
        sheet.onSelected = listener;
    }
}
