package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Builder of a bottom-sheet dialog made of blocks: a title with an icon, text paragraphs, links,
 * choosable options and separators, in the order they were added, and up to two buttons. A
 * dialog lambda fills it in; the options are single-choice unless {@code singleChoice} is turned
 * off, and the chosen option keys are the dialog's answer.
 *
 * <p>The static setters take a mask like the Kotlin defaults they stand for: a set bit puts an
 * argument back to its default (null, or false), as each setter's comment says.
 */
public final class HelpDialogSection {
    public final Context context;
    /** The id the dialog is known by, e.g. "confirm_individual_vote". */
    public String tag;
    public CharSequence title;
    public CharSequence subtitle;
    public int iconRes;
    /** Whether back and a tap outside close the dialog. */
    public boolean cancelable;
    /** Whether the primary button closes the dialog after its action. */
    public boolean positiveDismisses;
    /** One option at a time (radio buttons); off, options are check boxes. */
    public boolean singleChoice = true;
    /** The blocks in the order they are shown. */
    public final List<Object> blocks = new ArrayList<>();
    public Button primaryButton;
    public Button secondaryButton;

    /** Whether the content reaches the sheet's edges; off, it gets the usual side margins. */
    public boolean fullBleed = true;
    /** Whether the blocks scroll when they don't fit. */
    public boolean scrollable;
    /** Whether the sheet is only as tall as its content. */
    public boolean wrapContent;
    /** Whether the usual close gesture (swiping the sheet down) closes the dialog. */
    public boolean closable = true;
    /** Told when a switch row is toggled or a choice picked (the row's key and new state). */
    public Object toggleListener;
    /** Whether the sheet opens fully expanded rather than half way. */
    public boolean expanded;
    /** Whether the blocks can be folded under the title. */
    public boolean collapsible = true;
    /** Whether the icon ({@link #iconRes}) is shown above the title. */
    public boolean showIcon;
    /** Whether tapping a row closes the sheet after its action. */
    public boolean autoClose = true;

    public HelpDialogSection(Context context) {
        this.context = context;
    }

    /** A paragraph of text; a footnote is shown smaller, below the blocks before it. */
    public static final class Text {
        public final CharSequence text;
        public final boolean footnote;

        Text(CharSequence text, boolean footnote) {
            this.text = text;
            this.footnote = footnote;
        }
    }

    /** A link that opens {@code url}. */
    public static final class Link {
        public final CharSequence text;
        public final String url;

        Link(CharSequence text, String url) {
            this.text = text;
            this.url = url;
        }
    }

    /**
     * A choosable row. The icon is a Drawable or a suspend function of a Context that loads
     * one; {@code action}, when set, runs when the row is picked.
     */
    public static final class Option {
        public final Object key;
        public final CharSequence title;
        public final CharSequence description;
        public final Object icon;
        public final Object action;
        public final boolean checkBox;
        public boolean selected;

        Option(Object key, CharSequence title, CharSequence description, Object icon, Object action, boolean checkBox, boolean selected) {
            this.key = key;
            this.title = title;
            this.description = description;
            this.icon = icon;
            this.action = action;
            this.checkBox = checkBox;
            this.selected = selected;
        }
    }

    /** A line between blocks. */
    public static final Object SEPARATOR = new Object();

    /** A button with an optional second line; a null action only closes the dialog. */
    public static final class Button {
        public final CharSequence text;
        public final CharSequence subtitle;
        public final ButtonClickListener action;

        Button(CharSequence text, CharSequence subtitle, ButtonClickListener action) {
            this.text = text;
            this.subtitle = subtitle;
            this.action = action;
        }
    }

    public void setTitle(CharSequence title, CharSequence subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    /** Bit 2 of flags clears footnote. */
    public static void setTextWithArgs(HelpDialogSection section, CharSequence text, boolean footnote, int flags) {
        section.blocks.add(new Text(text, (flags & 2) == 0 && footnote));
    }

    public void addLink(CharSequence text, String url) {
        blocks.add(new Link(text, url));
    }

    public void addSeparator() {
        blocks.add(SEPARATOR);
    }

    /** A small heading over the rows that follow it. */
    public static final class SectionHeader {
        public final CharSequence text;

        SectionHeader(CharSequence text) {
            this.text = text;
        }
    }

    public static void addSectionHeader(HelpDialogSection section, CharSequence text) {
        section.blocks.add(new SectionHeader(text));
    }

    /** The drawable of a resource, for an option's icon. */
    public Drawable loadIcon(int drawableRes) {
        return context.getDrawable(drawableRes);
    }

    /** Bit 4 clears description, 8 the icon, 16 the action and 32 selected. */
    public static void addOption(HelpDialogSection section, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean selected, int flags) {
        section.blocks.add(new Option(key, title, (flags & 4) != 0 ? null : description, (flags & 8) != 0 ? null : icon,
            (flags & 16) != 0 ? null : action, false, (flags & 32) == 0 && selected));
    }

    /** A check-box row. Bit 4 clears description and 8 the icon. */
    public static void addCheckOption(HelpDialogSection section, Object key, CharSequence title, CharSequence description,
        Object icon, int flags) {
        section.blocks.add(new Option(key, title, (flags & 4) != 0 ? null : description,
            (flags & 8) != 0 ? null : icon, null, true, false));
    }

    /**
     * An answer row of a survey sheet, keyed by the answer's id. Bit 4 clears description, 8 the
     * icon, 16 the action, 64 selected and 128 checkBox. This sheet shows no end icon, badge or
     * tag (bits 32, 256 and 512), so those arguments are not kept.
     */
    public static void addAnswer(HelpDialogSection section, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, Object endIcon, boolean selected, boolean checkBox, Object badge, Object tag, int flags) {
        section.blocks.add(new Option(key, title, (flags & 4) != 0 ? null : description, (flags & 8) != 0 ? null : icon,
            (flags & 16) != 0 ? null : action, (flags & 128) == 0 && checkBox, (flags & 64) == 0 && selected));
    }

    /** A row's icon from a drawable resource, loaded when the row is shown. */
    public DrawableIcon iconOf(int drawableRes) {
        return new DrawableIcon(context, drawableRes);
    }

    /** A row that runs its action when tapped; bit 4 of flags clears description. */
    public static void addItem(HelpDialogSection section, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, int flags) {
        section.blocks.add(new Option(key, title, (flags & 4) != 0 ? null : description, icon, action, false, false));
    }

    /** A switch row, on when {@code checked}; bit 4 of flags clears description. */
    public static void addSwitch(HelpDialogSection section, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, boolean checked, int flags) {
        section.blocks.add(new Option(key, title, (flags & 4) != 0 ? null : description, icon, action, true, checked));
    }

    /** A video played in the sheet, from a stream address; player plays it. */
    public static final class Preview {
        public final android.net.Uri uri;
        public final Object player;

        Preview(android.net.Uri uri, Object player) {
            this.uri = uri;
            this.player = player;
        }
    }

    public static void addPreview(HelpDialogSection section, android.net.Uri uri, Object player) {
        section.blocks.add(new Preview(uri, player));
    }

    /** Marks the choice with this key as the selected one, and every other choice as not. */
    public void setSelectedKey(Object key) {
        for (Object block : blocks) {
            if (block instanceof Option && !((Option) block).checkBox) {
                Option option = (Option) block;
                option.selected = java.util.Objects.equals(option.key, key);
            }
        }
    }

    /** Bit 2 clears subtitle and 8 the action. Setting it again replaces the button. */
    public static void setPrimaryButton(HelpDialogSection section, CharSequence text, CharSequence subtitle,
        ButtonClickListener action, int flags) {
        section.primaryButton = new Button(text, (flags & 2) != 0 ? null : subtitle, (flags & 8) != 0 ? null : action);
    }

    /** Bit 4 clears the action. Setting it again replaces the button. */
    public static void setSecondaryButton(HelpDialogSection section, CharSequence text, ButtonClickListener action, int flags) {
        section.secondaryButton = new Button(text, null, (flags & 4) != 0 ? null : action);
    }

    /** A paragraph of text (as {@link #setTextWithArgs}). */
    public static void addDescriptionDefault(HelpDialogSection section, CharSequence text, boolean footnote, int flags) {
        setTextWithArgs(section, text, footnote, flags);
    }

    /** The second button (as {@link #setSecondaryButton}); a null action only closes the dialog. */
    public static void addButtonDefault(HelpDialogSection section, CharSequence text, ButtonClickListener action, int flags) {
        setSecondaryButton(section, text, action, flags);
    }

    /** {@link #setTitle} as the option-sheet bodies call it. */
    public void section(CharSequence title, CharSequence subtitle) {
        setTitle(title, subtitle);
    }

    /** {@link #loadIcon} as the option-sheet bodies call it. */
    public Drawable resolveIcon(int drawableRes) {
        return loadIcon(drawableRes);
    }

    /** {@link #setTextWithArgs} as callers with left-out defaults call it. */
    public static void setMessage$default(HelpDialogSection section, CharSequence text, boolean footnote, int flags) {
        setTextWithArgs(section, text, footnote, flags);
    }

    /** {@link #setPrimaryButton} as callers with left-out defaults call it. */
    public static void setConfirmButton$default(HelpDialogSection section, CharSequence text, CharSequence subtitle,
        ButtonClickListener action, int flags) {
        setPrimaryButton(section, text, subtitle, action, flags);
    }

    /** Shows the sheet now, as a dialog of its context ({@link HelpSheets}); {@link #resultListener} hears how it was left. */
    public static void show$default(HelpDialogSection section) {
        HelpSheets.INSTANCE.show(section.context, section, section.resultListener != null ? section.resultListener : result -> kotlin.Unit.INSTANCE);
    }

    /** Told how the shown sheet was left: 0 by the primary button, 1 by the second one, 2 closed; null for no one. */
    public kotlin.jvm.functions.Function1<Integer, kotlin.Unit> resultListener;

    /** A paragraph of text ({@link #setTextWithArgs}). */
    public static void setBody(HelpDialogSection section, CharSequence text, boolean footnote, int flags) {
        setTextWithArgs(section, text, footnote, flags);
    }

    /** A heading over what follows ({@link #addSectionHeader}). */
    public static void setSubtitle(HelpDialogSection section, CharSequence text) {
        addSectionHeader(section, text);
    }

    /** The sheet has no close button; it closes through its own buttons. */
    public void suppressClose() {
        closable = false;
    }

    /** Shows the sheet now ({@link #show$default}). */
    public static void showDialog(HelpDialogSection section) {
        show$default(section);
    }

    /**
     * A button of the sheet: the first one set is its primary button, the next its second button
     * (bit 2 of flags clears subtitle, 8 the action).
     */
    public static void setPositiveButton(HelpDialogSection section, CharSequence text, CharSequence subtitle,
        ButtonClickListener action, int flags) {
        if (section.primaryButton == null) {
            setPrimaryButton(section, text, subtitle, action, flags);
        } else {
            section.secondaryButton = new Button(text, (flags & 2) != 0 ? null : subtitle, (flags & 8) != 0 ? null : action);
        }
    }

    /** A row with an action, keyed by key ({@link #addAnswer}). */
    public static void setButton(HelpDialogSection section, Object key, CharSequence title, CharSequence description,
        Object icon, Object action, Object endIcon, boolean selected, boolean checkBox, Object badge, Object tag, int flags) {
        addAnswer(section, key, title, description, icon, action, endIcon, selected, checkBox, badge, tag, flags);
    }

    /** The entry of the sheet's pending status in its screen's value source; null when none. */
    public ValueEntry status;
}
