package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of an options sheet: a title and subtitle over a list of options of which one is
 * selected. {@code onSelected} hears the key of the option picked; with {@code closeOnSelect} off
 * the sheet stays open after a pick. The static members take a defaults mask as the Kotlin
 * defaults they stand for: a set bit puts that argument back to its default.
 */
public class DialogScope {
    public final Context context;
    /** The id the sheet is known by (e.g. "weather_temperature_unit"). */
    public String tag;
    public CharSequence title;
    public CharSequence subtitle;
    public final List<Option> options = new ArrayList<>();
    /** The key of the selected option. */
    public Object value;
    /** Called with the key of the option picked (a Kotlin Function1). */
    public ActionFunction onSelected;
    public boolean closeOnSelect = true;
    /** Marks the sheet as one about a Pro feature. Added by helper onboarding. */
    public boolean proFeature;
    /** The cancel button's label and what it runs (null: it only closes the sheet). */
    public CharSequence cancelText;
    public ButtonClickListener cancelAction;
    /** The link button's label and what it runs (e.g. opening a help article). */
    public CharSequence linkText;
    public ButtonClickListener linkAction;

    /** Whether the dialog's content can be folded under its title, and whether it is unfolded. */
    public boolean expandable;
    public boolean expanded;
    /** Whether tapping outside or back closes it (false: only its buttons do). */
    public boolean dismissible = true;
    /** Whether its content scrolls when it is taller than the screen. */
    public boolean scrollable;
    /** The drawable shown beside the title, when {@link #iconVisible}. */
    public int icon;
    public boolean iconVisible;
    /**
     * The content blocks under the title, in the order they were added: texts, headers, spacers,
     * link rows ({@link HelpLinks.Suggestion}) and buttons.
     */
    public final List<Object> blocks = new ArrayList<>();

    /** Empty space between blocks. */
    public static final Object SPACER = new Object();

    public DialogScope(Context context) {
        this.context = context;
    }

    /** One row of the sheet. */
    public static final class Option {
        public final Object key;
        public final CharSequence title;
        public final CharSequence description;
        /** A Drawable, or a loader of one. */
        public final Object icon;
        /** Runs when the row is picked, before onSelected. */
        public final Object action;
        public final Object trailing;
        public boolean selected;
        public final boolean locked;
        public final Object style;
        public final Object badge;

        Option(Object key, CharSequence title, CharSequence description, Object icon, Object action, Object trailing,
            boolean selected, boolean locked, Object style, Object badge) {
            this.key = key;
            this.title = title;
            this.description = description;
            this.icon = icon;
            this.action = action;
            this.trailing = trailing;
            this.selected = selected;
            this.locked = locked;
            this.style = style;
            this.badge = badge;
        }
    }

    /** Names the sheet. {@code flags} is the callers' defaults mask; no bit changes the tag. */
    public static void setHostTag(int flags, DialogScope scope, String tag) {
        scope.tag = tag;
    }

    /** Names the sheet (setHostTag); mask is the callers' defaults mask. Added by helper onboarding. */
    public static void setup$default(int mask, DialogScope scope, String tag) {
        setHostTag(mask, scope, tag);
    }

    /** The cancel button: text and what it runs; mask bit 2 drops action. Added by helper onboarding. */
    public static void setCancelButton$default(DialogScope scope, CharSequence text, ButtonClickListener action, int mask) {
        scope.cancelText = text;
        scope.cancelAction = (mask & 2) != 0 ? null : action;
    }

    /**
     * The link button: text and what it runs; icon is not drawn by the sheet; mask bit 2 drops
     * it. Added by helper onboarding.
     */
    public static void setLinkButton$default(DialogScope scope, CharSequence text, Object icon, ButtonClickListener action, int mask) {
        scope.linkText = text;
        scope.linkAction = action;
    }

    public void setSubtitle(CharSequence subtitle, CharSequence secondLine) {
        this.subtitle = secondLine == null ? subtitle : String.valueOf(subtitle) + '\n' + secondLine;
    }

    /**
     * Adds an option. Mask bits count the arguments after scope from 0 (key): a set bit 2 to 9
     * drops description, icon, action, trailing, selected, locked, style or badge.
     */
    public static void addOption(DialogScope scope, Object key, CharSequence title, CharSequence description, Object icon,
        Object action, Object trailing, boolean selected, boolean locked, Object style, Object badge, int mask) {
        scope.options.add(new Option(key, title,
            (mask & 4) != 0 ? null : description,
            (mask & 8) != 0 ? null : icon,
            (mask & 16) != 0 ? null : action,
            (mask & 32) != 0 ? null : trailing,
            (mask & 64) == 0 && selected,
            (mask & 128) == 0 && locked,
            (mask & 256) != 0 ? null : style,
            (mask & 512) != 0 ? null : badge));
    }

    /** Marks the option whose key equals {@code key} as the selected one. */
    public void setValue(Object key) {
        this.value = key;
        for (Option option : options) {
            option.selected = ObjectsUtil.areEqual(option.key, key);
        }
    }

    /** Picks the option with {@code key}: it becomes the value and onSelected hears it. */
    public void select(Object key) {
        setValue(key);
        if (onSelected != null) {
            onSelected.invoke(key);
        }
    }

    public void setTitle(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public void addSpacer() {
        blocks.add(SPACER);
    }

    /** A paragraph of text; a footnote is shown smaller. Bit 2 of mask clears footnote. */
    public static void addText(DialogScope scope, CharSequence text, boolean footnote, int mask) {
        scope.blocks.add(new HelpDialogSection.Text(text, (mask & 2) == 0 && footnote));
    }

    /** A small heading over the blocks that follow it. */
    public static void addHeader(DialogScope scope, CharSequence text) {
        scope.blocks.add(new HelpDialogSection.SectionHeader(text));
    }

    /** A button with an optional second line. Bit 2 of mask clears subtitle. */
    public static void addButton(DialogScope scope, CharSequence text, CharSequence subtitle, ButtonClickListener action, int mask) {
        scope.blocks.add(new HelpDialogSection.Button(text, (mask & 2) != 0 ? null : subtitle, action));
    }

    /** A footer block under the content (such as the Pro upsell shown in place of a button). Mask is the callers' defaults. */
    public static void addFooter(DialogScope scope, Object footer, int mask) {
        scope.blocks.add(footer);
    }
}
