package app.core;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;

/**
 * The option-sheet calls of the wellbeing dialog bodies (WorkDatabaseQueries 10), made on a
 * {@link HelpDialogSection}.
 */
public final class OptionsScope {
    private OptionsScope() {
    }

    /** A paragraph of text; bit 2 of flags clears footnote. */
    public static void addMessage(HelpDialogSection section, CharSequence text, boolean footnote, int flags) {
        HelpDialogSection.setTextWithArgs(section, text, footnote, flags);
    }

    /**
     * A row that runs action (invoked with key) when tapped; selected is the mask's default and is
     * not kept.
     */
    public static void addItem(HelpDialogSection section, Object key, CharSequence title, CharSequence description,
            Drawable icon, Object action, boolean selected, int flags) {
        HelpDialogSection.addItem(section, key, title, description, icon, action, 0);
    }

    /**
     * The text followed by an icon that shows the row opens a page: icon, or the launch icon when
     * it is null (flags is the mask of the arguments left out).
     */
    public static CharSequence wrapContent(HelpDialogSection section, CharSequence text, Drawable icon, int flags) {
        Drawable drawable = icon != null ? icon : section.loadIcon(R.drawable.ic_unthemed_launch);
        SpannableStringBuilder builder = new SpannableStringBuilder(text).append(' ');
        int start = builder.length();
        builder.append('?');
        // 17 is SPAN_INCLUSIVE_EXCLUSIVE: the icon covers the placeholder character.
        builder.setSpan(new IconSpan(drawable, 1.2f, true), start, start + 1, 17);
        return builder;
    }

    /** The sheet's main button (bit 2 of flags clears subtitle, 8 the action). */
    public static void setCancelAction(HelpDialogSection section, CharSequence text, CharSequence subtitle,
            ButtonClickListener action, int flags) {
        HelpDialogSection.setPrimaryButton(section, text, subtitle, action, flags);
    }

    /** The sheet's second button (bit 4 of flags clears the action). */
    public static void setPositiveAction(HelpDialogSection section, CharSequence text, ButtonClickListener action, int flags) {
        HelpDialogSection.setSecondaryButton(section, text, action, flags);
    }
}
