package app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.Dispatchers;

/**
 * What the help pages link to: {@link #sender} writes to support; {@link #open} shows the help
 * dialog.
 */
public class HelpLinks {
    public final EmailSender sender;

    public HelpLinks(EmailSender sender) {
        this.sender = sender;
    }

    /** Dismisses the dialog these links are shown in; set by whoever shows them. */
    private Runnable closer;

    /** Sets what {@link #close()} runs: the dismissal of the dialog showing these links. */
    public void setCloser(Runnable closer) {
        this.closer = closer;
    }

    /** Closes the dialog these links are shown in; nothing happens while none shows them. */
    public void close() {
        Runnable current = closer;
        if (current != null) {
            current.run();
        }
    }

    /**
     * Opens the help dialog over the launcher screen in front: its sections (how-to, Pro help,
     * community, bug reports, contact support, feature requests: {@link HelpPageAction} 0 to 5).
     * A picked section shows its page, whose rows open their help articles and whose buttons run
     * their actions (a help page, a mail to support). Nothing opens while no launcher screen is
     * in front.
     */
    public void open() {
        BaseLauncherActivity activity = ActivityTracker.instance.findActiveActivity();
        if (activity == null) {
            return;
        }
        List<DialogScope> pages = new ArrayList<>();
        CharSequence[] titles = new CharSequence[6];
        for (int page = 0; page < titles.length; page++) {
            DialogScope scope = new DialogScope(activity);
            new HelpPageAction(this, page).invoke(scope);
            pages.add(scope);
            titles[page] = scope.title;
        }
        AlertDialog sections = new AlertDialog.Builder(activity).setTitle(R.string.button_help)
                .setItems(titles, (dialog, which) -> showPage(activity, pages.get(which)))
                .show();
        setCloser(sections::dismiss);
    }

    /** Shows one section's page: its article rows and its buttons, in the order they were added. */
    private void showPage(BaseLauncherActivity activity, DialogScope page) {
        List<Object> rows = new ArrayList<>();
        List<CharSequence> texts = new ArrayList<>();
        for (Object block : page.blocks) {
            if (block instanceof Suggestion) {
                rows.add(block);
                texts.add(((Suggestion) block).title);
            } else if (block instanceof HelpDialogSection.Button) {
                rows.add(block);
                texts.add(((HelpDialogSection.Button) block).text);
            }
        }
        AlertDialog[] shown = new AlertDialog[1];
        shown[0] = new AlertDialog.Builder(activity).setTitle(page.title)
                .setItems(texts.toArray(new CharSequence[0]), (dialog, which) -> {
                    Object row = rows.get(which);
                    if (row instanceof Suggestion) {
                        ((Suggestion) row).open(activity);
                        return;
                    }
                    // A page's button acts on the sheet it is on (a ColorGridItem over the screen),
                    // as the contact page's mail button (MenuActionHandler 8) reads it.
                    ButtonClickListener action = ((HelpDialogSection.Button) row).action;
                    View view = shown[0].getListView();
                    ColorGridItem sheet = new ColorGridItem(activity);
                    CoroutineLauncher.launch(LifecycleScopes.scopeOf(activity), Dispatchers.getMain(), 0,
                            (scope, continuation) -> action.invoke(sheet, view, continuation), 2);
                })
                .show();
        setCloser(shown[0]::dismiss);
    }

    /**
     * A row of a help page that opens a help article: title, optional description and icon. The
     * analytics event {@link #tag} (when set) is logged as it opens; a row made with links closes
     * their dialog first.
     */
    public static final class Suggestion {
        public final CharSequence title;
        public final CharSequence description;
        public final int iconRes;
        public final String url;
        public final String tag;
        public final HelpLinks links;

        Suggestion(CharSequence title, CharSequence description, int iconRes, String url, String tag, HelpLinks links) {
            this.title = title;
            this.description = description;
            this.iconRes = iconRes;
            this.url = url;
            this.tag = tag;
            this.links = links;
        }

        /** Opens the article in the browser. */
        public void open(Context context) {
            if (tag != null) {
                Analytics.logEvent(new Bundle(), tag);
            }
            if (links != null) {
                links.close();
            }
            ConsentSource.openUrl(context, url);
        }
    }

    /** Adds a row that opens url. */
    public static void addSuggestion(DialogScope scope, CharSequence title, CharSequence description, int iconRes, String url, String tag) {
        scope.blocks.add(new Suggestion(title, description, iconRes, url, tag, null));
    }

    /**
     * Adds a row that opens url outside the dialog: its title ends with the external-link icon and
     * opening it closes the dialog of links. Bit 2 of mask clears description, bit 16 the tag.
     */
    public static void addSuggestionWithSpan(HelpLinks links, DialogScope scope, CharSequence title, CharSequence description, int iconRes, String url, String tag, int mask) {
        Context context = scope.context;
        SpannableStringBuilder text = new SpannableStringBuilder(title).append(' ');
        int start = text.length();
        // "?" is a placeholder that the icon span covers; 17 is SPAN_INCLUSIVE_EXCLUSIVE.
        text.append("?");
        Drawable drawable = context.getDrawable(R.drawable.ic_unthemed_launch);
        text.setSpan(new IconSpan(drawable, 1.2f, true), start, start + 1, 17);
        scope.blocks.add(new Suggestion(text, (mask & 2) != 0 ? null : description, iconRes, url, (mask & 16) != 0 ? null : tag, links));
    }

    /**
     * Adds the rows of the launcher's community channels (its chat group and its forum), where
     * users help each other; with withDescriptions each row also says what it is for.
     */
    public static void addSupportLinks(DialogScope scope, boolean withDescriptions) {
        Context context = scope.context;
        addSuggestion(scope, context.getText(R.string.help_community_chat_group_title),
                withDescriptions ? context.getText(R.string.help_community_chat_group_description) : null,
                R.drawable.ic_ip_act_chat, "https://community.product.example/chat", "help_dialog_community_chat_group");
        addSuggestion(scope, context.getText(R.string.help_community_forum_title),
                withDescriptions ? context.getText(R.string.help_community_forum_description) : null,
                R.drawable.ic_ip_act_forum, "https://community.product.example/forum", "help_dialog_community_forum");
    }
}
