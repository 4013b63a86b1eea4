package app.core;

import android.view.ContextThemeWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of an options sheet: a title and subtitle over a list of options of which one is
 * selected. {@code onSelected} hears the key of the option picked; with {@code closeOnSelect} off
 * the sheet stays open after a pick. The static members take a defaults mask as the Kotlin
 * defaults they stand for: a set bit puts that argument back to its default.
 */
public class DialogScope {
    /** The themed context of the screen the sheet shows over. */
    public final ContextThemeWrapper context;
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
    /** Marks the sheet as one about a Pro feature. */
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

    /** The id the sheet's state is kept under (e.g. "FONT_CHOOSER"). */
    public String key;
    /** Whether back and a tap outside close the sheet. */
    public boolean cancelable = true;
    /** Dimension resources of the content's side and top/bottom padding; 0 keeps the default. */
    public int paddingHorizontalRes;
    public int paddingVerticalRes;
    /** The main button (drawn larger than the others) and the second button under the content; null when not set. */
    public HelpDialogSection.Button primaryButton;
    public HelpDialogSection.Button secondaryButton;
    /** A layout shown above the rows, filled by {@link #contentBinder} (a (dialog, view) function). */
    public int contentLayout;
    public Object contentBinder;
    /** The sheet takes the screen's full width. */
    public boolean wide;
    /** A close button is shown in the sheet's corner. */
    public boolean showClose;
    /** The rows are still being loaded: a progress indicator stands in for them. */
    public boolean loading;

    /** Empty space between blocks. */
    public static final Object SPACER = new Object();
    /** A line between blocks. */
    public static final Object DIVIDER = new Object();

    /** Whether the positive button closes the sheet and the sheet takes the full width (its content scrolls: {@link #scrollable}). */
    public boolean closeOnPositive = true;
    public boolean fullWidth;
    /** Whether the sheet shows a close button in its corner. */
    public boolean showCloseButton;
    /** What fills {@link #contentLayout} in once inflated (a suspend lambda of the view). */
    public CoroutineFunction contentCallback;
    /** Hears that the sheet was closed (given the sheet). */
    public Action dismissListener;
    /** The key the sheet's result is delivered under, and who hears the entry picked. */
    public String resultTag;
    public ValueEntry entryCallback;

    public DialogScope(ContextThemeWrapper context) {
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
        /** Runs when the row is long-pressed; null for none. */
        public Object longAction;
        /** Whether the row is a switch (selected: on), whose action hears each new state. */
        public boolean isSwitch;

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

    /** Names the sheet (setHostTag); mask is the callers' defaults mask. */
    public static void setup$default(int mask, DialogScope scope, String tag) {
        setHostTag(mask, scope, tag);
    }

    /** The cancel button: text and what it runs; mask bit 2 drops action. */
    public static void setCancelButton$default(DialogScope scope, CharSequence text, ButtonClickListener action, int mask) {
        scope.cancelText = text;
        scope.cancelAction = (mask & 2) != 0 ? null : action;
    }

    /**
     * The link button: text and what it runs; icon is not drawn by the sheet; mask bit 2 drops
     * it.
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
        if (adapter != null) {
            adapter.invoke(key);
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

    /** Names the sheet (the same as {@link #setHostTag}). */
    public static void setScopeTag(int flags, DialogScope scope, String tag) {
        setHostTag(flags, scope, tag);
    }

    /** Shows layoutRes under the title; callback fills it in once it is inflated. */
    public void setContentLayout(int layoutRes, CoroutineFunction callback) {
        this.contentLayout = layoutRes;
        this.contentCallback = callback;
    }

    /** A summary paragraph under the title (footnote: smaller); bit 2 of mask clears footnote. */
    public static void setSummary(DialogScope scope, CharSequence text, boolean footnote, int mask) {
        addText(scope, text, footnote, mask);
    }

    /** A heading over the options that follow it. */
    public static void addSection(DialogScope scope, CharSequence title) {
        addHeader(scope, title);
    }

    /** A panel of text in place of options (e.g. why they can't be picked). */
    public static void addPanel(DialogScope scope, CharSequence text, int mask) {
        addText(scope, text, false, mask);
    }

    /** A row with key, title and icon; bit 4 of mask drops description. */
    public static void addItem(DialogScope scope, Object key, CharSequence title, CharSequence description, Object icon, int mask) {
        scope.options.add(new Option(key, title, (mask & 4) != 0 ? null : description, icon, null, null, false, false, null, null));
    }

    /**
     * An entry row: key, title, description, icon and action (bits 4, 8, 16 of mask drop
     * description, icon and action); locked rows can't be picked.
     */
    public static void addEntry(DialogScope scope, Object key, CharSequence title, CharSequence description, Object icon,
        Object action, boolean locked, int mask) {
        scope.options.add(new Option(key, title, (mask & 4) != 0 ? null : description, (mask & 8) != 0 ? null : icon,
            (mask & 16) != 0 ? null : action, null, false, locked, null, null));
    }

    /** A view of its own among the blocks. */
    public void addView(Object view) {
        blocks.add(view);
    }

    public void addDivider() {
        blocks.add(DIVIDER);
    }

    /** The cancel button, which only closes the sheet. */
    public static void addDefaultButtons(DialogScope scope) {
        scope.cancelText = scope.context.getText(android.R.string.cancel);
        scope.cancelAction = null;
    }

    /** A button with an optional second line. Bit 2 of mask clears subtitle. */
    public static void addButton(DialogScope scope, CharSequence text, CharSequence subtitle, ButtonClickListener action, int mask) {
        scope.blocks.add(new HelpDialogSection.Button(text, (mask & 2) != 0 ? null : subtitle, action));
    }

    /** Whether the buttons show at once, before the rows are in. */
    public boolean instantButtons = true;
    /** Whether the rows are a plain list (no row stands out as picked). */
    public boolean listMode;
    /** Whether the sheet's buttons are laid out by its own content rather than at its foot. */
    public boolean manualButtons;
    /** Whether the rows changed since the sheet was shown and must be drawn again. */
    public boolean dirty;
    /** Hears the key of each row picked, after onSelected (e.g. the font chooser's handler). */
    public ActionFunction adapter;

    /** A paragraph of text; with linksClickable set, the links in it can be tapped. */
    public static final class Body {
        public final CharSequence text;
        public final boolean linksClickable;

        Body(CharSequence text, boolean linksClickable) {
            this.text = text;
            this.linksClickable = linksClickable;
        }
    }

    /** A paragraph of text. Bit 2 of mask clears linksClickable. */
    public static void addBody$default(DialogScope scope, CharSequence text, boolean linksClickable, int mask) {
        scope.blocks.add(new Body(text, (mask & 2) == 0 && linksClickable));
    }

    /** A paragraph of text; {@link #addBody$default}. */
    public static void addMessage(DialogScope scope, CharSequence text, boolean linksClickable, int mask) {
        addBody$default(scope, text, linksClickable, mask);
    }

    /** {@link #addButton} as callers with left-out defaults call it. */
    public static void addButton$default(DialogScope scope, CharSequence text, CharSequence subtitle, ButtonClickListener action, int mask) {
        addButton(scope, text, subtitle, action, mask);
    }

    /** The primary button. Bit 4 of mask drops the action. */
    public static void addPrimaryButton(DialogScope scope, CharSequence text, ButtonClickListener action, int mask) {
        scope.primaryButton = new HelpDialogSection.Button(text, null, (mask & 4) != 0 ? null : action);
    }

    /** A row's icon from a drawable resource, loaded when the row is shown. */
    public DialogIcon iconFor(int drawableRes) {
        return new DrawableIcon(context, drawableRes);
    }

    /** {@link #addOption} with a row that is neither locked nor styled. */
    public static void addOption$default(DialogScope scope, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean selected, int mask) {
        addOption(scope, key, title, description, icon, action, null, selected, false, null, null, mask);
    }

    /** A row that runs its action when tapped. Bit 4 of mask clears description. */
    public static void addItem(DialogScope scope, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean locked, int mask) {
        scope.options.add(new Option(key, title, (mask & 4) != 0 ? null : description, icon, action, null, false, locked, null, null));
    }

    /** {@link #addItem} as callers with left-out defaults call it. */
    public static void addItem$default(DialogScope scope, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, int mask) {
        addItem(scope, key, title, description, icon, action, false, mask);
    }

    /** A row that leads on (e.g. "See all"), keyed by what it leads to. */
    public static void addEntry(DialogScope scope, Object key, CharSequence title, Object icon) {
        scope.options.add(new Option(key, title, null, icon, null, null, false, false, null, null));
    }

    /** A setting row: its title over its current value. Bit 4 of mask clears summary. */
    public static void addSetting(DialogScope scope, Object key, CharSequence title, CharSequence summary,
        Object icon, Object action, int mask) {
        addItem(scope, key, title, summary, icon, action, false, mask);
    }

    /** A switch row, on when checked; toggling it runs action with the new state. */
    public static void addSwitch(DialogScope scope, String key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean checked, int mask) {
        scope.options.add(new Option(key, title, (mask & 4) != 0 ? null : description, icon, action, null, checked, false, null, null));
        scope.options.get(scope.options.size() - 1).isSwitch = true;
    }

    /** A switch row of its own under the other rows, with an info action beside it. */
    public void addToggle(CharSequence title, CharSequence summary, boolean enabled, Object onToggle, Object onInfo) {
        options.add(new Option(title, title, summary, null, onToggle, onInfo, enabled, false, null, null));
    }

    /** A row's subtitle: text, then the second line under it when there is one (bit 2 of mask drops it). */
    public static CharSequence buildSubtitle(DialogScope scope, CharSequence text, CharSequence secondLine, int mask) {
        secondLine = (mask & 2) != 0 ? null : secondLine;
        return secondLine == null ? text : String.valueOf(text) + '\n' + secondLine;
    }

    /** Marks the sheet to be laid out again (its rows or buttons changed). */
    public static void updateInsets(DialogScope scope) {
        scope.dirty = true;
    }

    /** Ends the rows added so far: what follows is set apart from them. */
    public void build() {
        addSpacer();
    }

    /** Marks the row keyed by content as the picked one. */
    public void setContent(Object content) {
        setValue(content);
    }

    /** Names the sheet after the impression it logs (as {@link #setHostTag}). */
    public static void logImpression(int flags, DialogScope scope, String tag) {
        setHostTag(flags, scope, tag);
    }

    /** Names the sheet (as {@link #setHostTag}). */
    public static void registerSection(int flags, DialogScope scope, String tag) {
        setHostTag(flags, scope, tag);
    }

    /** The content's padding: horizontalRes at the sides, verticalRes above and below. */
    public static void setContentPadding(DialogScope scope, int horizontalRes, int verticalRes) {
        scope.paddingHorizontalRes = horizontalRes;
        scope.paddingVerticalRes = verticalRes;
    }

    /** The title and its second line (as {@link #setTitle}). */
    public void setHeader(CharSequence title, CharSequence subtitle) {
        setTitle(title, subtitle);
    }

    /** The title alone, over a section of rows (as {@link #setTitle}). */
    public void addSection(CharSequence title, CharSequence subtitle) {
        setTitle(title, subtitle);
    }

    /** The drawable of a resource, for a row's icon. */
    public android.graphics.drawable.Drawable loadIcon(int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    /** A row's icon from a drawable resource, loaded when the row is shown. */
    public DrawableIcon createIcon(int drawableRes) {
        return new DrawableIcon(context, drawableRes);
    }

    /** A layout shown above the rows; binder fills it once it is inflated. */
    public void setContent(int layoutRes, Object binder) {
        this.contentLayout = layoutRes;
        this.contentBinder = binder;
    }

    /**
     * A row with an icon. Mask bit 4 clears description, 8 the icon, 16 the action and 32
     * selected.
     */
    public static void addSection(DialogScope scope, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean selected, int mask) {
        addOption(scope, key, title, description, icon, action, null, selected, false, null, null,
            (mask & (4 | 8 | 16)) | ((mask & 32) != 0 ? 64 : 0));
    }

    /** A row with an icon (as {@link #addSection(DialogScope, Object, CharSequence, CharSequence, Object, Object, boolean, int)}). */
    public static void addItem$default(DialogScope scope, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean selected, int mask) {
        addSection(scope, key, title, description, icon, action, selected, mask);
    }

    /** A feature row keyed by its position (as {@link #addSection(DialogScope, Object, CharSequence, CharSequence, Object, Object, boolean, int)}). */
    public static void addFeature(DialogScope scope, int key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean selected, int mask) {
        addSection(scope, key, title, description, icon, action, selected, mask);
    }

    /** A row of the sheet (as {@link #addOption}, with the same mask). */
    public static void addItem(DialogScope scope, Object key, CharSequence title, CharSequence description, Object icon,
        Object action, Object trailing, boolean selected, boolean locked, Object style, Object badge, int mask) {
        addOption(scope, key, title, description, icon, action, trailing, selected, locked, style, badge, mask);
    }

    /**
     * A setting row: its title, a second line, its value shown at the end, what a tap runs and
     * what a long press runs. Mask bit 2 clears the second line.
     */
    public static void addSetting(DialogScope scope, CharSequence title, CharSequence subtitle, CharSequence value,
        Object action, Object longAction, int mask) {
        addOption(scope, title, title, (mask & 2) != 0 ? null : subtitle, null, action, value, false, false, null, null, 0);
        scope.options.get(scope.options.size() - 1).longAction = longAction;
    }

    /** The main button. Bit 2 of mask clears subtitle and 8 the action; setting it again replaces it. */
    public static void setPrimaryButton(DialogScope scope, CharSequence text, CharSequence subtitle,
        ButtonClickListener action, int mask) {
        scope.primaryButton = new HelpDialogSection.Button(text, (mask & 2) != 0 ? null : subtitle, (mask & 8) != 0 ? null : action);
    }

    /** The main button (as {@link #setPrimaryButton}). */
    public static void setNegativeAction$default(DialogScope scope, CharSequence text, CharSequence subtitle,
        ButtonClickListener action, int mask) {
        setPrimaryButton(scope, text, subtitle, action, mask);
    }

    /** The main button; bit 2 of mask clears its second line (the widget stack sheet's Create stack keeps its action). */
    public static void addPrimaryButton(DialogScope scope, CharSequence text, CharSequence subtitle,
        ButtonClickListener action, int mask) {
        setPrimaryButton(scope, text, subtitle, action, mask & 2);
    }

    /** The second button. Bit 4 of mask clears the action; setting it again replaces it. */
    public static void setSecondaryButton(DialogScope scope, CharSequence text, ButtonClickListener action, int mask) {
        scope.secondaryButton = new HelpDialogSection.Button(text, null, (mask & 4) != 0 ? null : action);
    }

    /** The second button (as {@link #setSecondaryButton}). */
    public static void setPositiveAction$default(DialogScope scope, CharSequence text, ButtonClickListener action, int mask) {
        setSecondaryButton(scope, text, action, mask);
    }

    /** A button at the sheet's foot (as {@link #setSecondaryButton}). */
    public static void addFooterButton(DialogScope scope, CharSequence text, ButtonClickListener action, int mask) {
        setSecondaryButton(scope, text, action, 0);
    }

    /**
     * A button among the blocks with an icon before its text. type says what the button does
     * (it is shown the same for every type); bit 2 of mask clears subtitle, 8 the icon and 16 the
     * action.
     */
    public static void addButton(DialogScope scope, ButtonType type, CharSequence text, CharSequence subtitle,
        DrawableIcon icon, ButtonClickListener action, int mask) {
        scope.blocks.add(new HelpDialogSection.Button(text, (mask & 2) != 0 ? null : subtitle, (mask & 16) != 0 ? null : action));
    }

    /** A video played in the sheet from a stream address; player plays it. */
    public static void addVideo(DialogScope scope, UrlParser url, Object player) {
        scope.blocks.add(new HelpDialogSection.Preview(url.uri, player));
    }

    /** A preview image (a Drawable or a loader of one) among the blocks. */
    public static void addPreview(DialogScope scope, Object preview, int mask) {
        scope.blocks.add(new HelpDialogSection.Preview(null, preview));
    }

    /** Ends a list sheet with its close button, after every row has been added. */
    public static void finish(DialogScope scope) {
        setCancelButton$default(scope, scope.context.getText(dralalio.launcher.R.string.button_close), null, 2);
    }

    /** A footer block under the content (such as the Pro upsell shown in place of a button). Mask is the callers' defaults. */
    public static void addFooter(DialogScope scope, Object footer, int mask) {
        scope.blocks.add(footer);
    }
}
