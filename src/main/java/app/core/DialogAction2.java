/*
 * An action whose invoke applies one of five behaviours, chosen by id, to the object it is given.
 * The behaviours are filling a font-file dialog, building a server or network error dialog,
 * populating a font chooser list, switching one flag bit on a stored record, and building a
 * widget-stack creation dialog. Each constructor stores one id, two payload references and a
 * boolean whose meaning depends on the id. Any id outside 0 to 3 falls through to the widget-stack
 * branch, and every branch returns the same unit value.
 */
package app.core;

import android.content.Context;
import android.database.SQLException;

import dralalio.launcher.R;
import dralalio.launcher.text.FontChooserDelegate;

import java.io.File;
import java.util.List;

public final class DialogAction2 implements Action {

    /**
     * Id 0: the request supplies the title, the message becomes the body, and showDelete decides
     * whether a Delete button is added ahead of Close.
     */
    public DialogAction2(FontFileRequest request, String message, boolean showDelete) {
        this.id = 0;
        this.context = request;
        this.flags = message;
        this.label = showDelete;
    }

    /**
     * Id 2: fonts must iterate over File objects, because the chooser branch casts flags to
     * Iterable<File> and adds one entry per file.
     */
    public DialogAction2(boolean isLoading, FontChooserDelegate delegate, List fonts) {
        this.id = 2;
        this.label = isLoading;
        this.context = delegate;
        this.flags = fonts;
    }

    // The id selects which dialog or update this action performs.
    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this one value once its side effects are done.
        Object obj2 = UnitValue.INSTANCE;
        // Never reassigned; this is the true value written to expanded, wide and showClose below.
        boolean enable = true;
        switch (this.id) {
            case 0:
                DialogBuilder customDialog = (DialogBuilder) obj;
                customDialog.setTitle(((FontFileRequest) this.context).title);
                DialogBuilder.setMessage(customDialog, (String) this.flags, 6);
                // Delete is added only when label is true, while Close is always added.
                if (this.label) {
                    DialogBuilder.setPositiveButton(customDialog, "Delete", null, false, false, null, null, 126);
                }
                DialogBuilder.setNegativeButton(customDialog, "Close", false, null, 14);
                return obj2;
            case 1:
                DialogBuilder widgetErrorDialog = (DialogBuilder) obj;
                // Both error layouts share this icon. Label then picks the server-unreachable
                // layout when true or the no-connection layout when false, and each is tagged with
                // its own host tag.
                DialogBuilder.setOnDismissWithResult(widgetErrorDialog, R.drawable.ic_ip_act_no_internet_connection, 2);
                if (this.label) {
                    DialogBuilder.setHostTag(widgetErrorDialog, "error_server_unreachable");
                    String str = (String) this.flags;
                    // A null title falls back to the generic error text, so this branch always
                    // sets a title.
                    if (str != null) {
                        widgetErrorDialog.setTitle(str);
                    } else {
                        widgetErrorDialog.setTitle(widgetErrorDialog.context.getText(R.string.error_something_went_wrong));
                    }
                    DialogBuilder.setPositiveButton(widgetErrorDialog, ActionType.format(widgetErrorDialog.context, R.string.error_no_server_connection, widgetErrorDialog, 6, R.string.button_learn_more), null, false, false, "learn_more", new ErrorAction(3, 0, null), 30);
                } else {
                    DialogBuilder.setHostTag(widgetErrorDialog, "error_no_connection");
                    String str2 = (String) this.flags;
                    // A supplied title keeps the plain no-network message. A null title leaves the
                    // title unset and uses the formatted message with its description instead.
                    if (str2 != null) {
                        widgetErrorDialog.setTitle(str2);
                        DialogBuilder.setMessage(widgetErrorDialog, widgetErrorDialog.context.getText(R.string.error_no_network), 6);
                    } else {
                        DialogBuilder.setMessage(widgetErrorDialog, ActionType.formatWithDescription(widgetErrorDialog.context, R.string.error_no_network_v2, widgetErrorDialog, R.string.error_no_network_description), 6);
                    }
                    // Here context must be an ErrorCallback, which is handed to the
                    // network-settings action. After this the cancel button is removed.
                    DialogBuilder.setPositiveButton(widgetErrorDialog, widgetErrorDialog.context.getText(R.string.error_no_network_button), null, false, false, "open_network_settings", new NetworkSettingsAction((ErrorCallback) this.context, null, 5), 30);
                    DialogBuilder.clearCancelButton(widgetErrorDialog);
                }
                return obj2;
            case 2:
                FontChooserDelegate fontChooserDelegate = (FontChooserDelegate) this.context;
                DialogScope staggeredVerticalGrid = (DialogScope) obj;
                Context context = staggeredVerticalGrid.context;
                staggeredVerticalGrid.setHeader(context.getText(R.string.dialog_font_header_your_fonts), null);
                staggeredVerticalGrid.key = "FONT_CHOOSER";
                DialogScope.addText(staggeredVerticalGrid, context.getText(R.string.font_remove_hint), false, 14);
                // The remove option is added before any font entries, and only when label is true.
                if (this.label) {
                    fontChooserDelegate.addRemoveOption(staggeredVerticalGrid);
                }
                // Adds one row per file in iteration order; the add-font button always follows the
                // last file.
                for (File file : (Iterable<File>) this.flags) {
                    fontChooserDelegate.addFont(staggeredVerticalGrid, file);
                }
                CharSequence text = context.getText(R.string.dialog_font_add_font);
                DrawableIcon createIcon = staggeredVerticalGrid.createIcon(R.drawable.ic_ip_act_add);
                DialogScope.addButton(staggeredVerticalGrid, ButtonType.ADD, text, null, createIcon, null, 500);
                staggeredVerticalGrid.onSelected = new FontChooserAction(4, fontChooserDelegate);
                staggeredVerticalGrid.expanded = enable;
                return obj2;
            case 3:
                DaoProvider daoProvider = (DaoProvider) this.context;
                ShortcutListener shortcutListener = (ShortcutListener) this.flags;
                EntityDao update = (EntityDao) obj;
                // The record is looked up through the registry using the provider stored in
                // context. Flags must be a ShortcutListener.
                EntityRecord record = ((DaoProvider) update.registry.lookup(daoProvider)).getRecord();
                // Bit 512 (1 << 9) is compared with label, and nothing runs when they already
                // match. For example, flags 0 with label true becomes 512, and flags 512 with
                // label false is masked with -513, which is ~512, giving 0.
                if (((record.flags & 512) == 512) != this.label) {
                    // The dispatcher runs before the bit changes and before the database write.
                    shortcutListener.dispatcher.run();
                    if (this.label) {
                        record.flags |= 512;
                    } else {
                        record.flags &= -513;
                    }
                    // An SQLException is logged and not rethrown. The record object keeps the new
                    // bit even if the write failed.
                    try {
                        update.update(record);
                    } catch(SQLException e) {
                        ErrorLogger.log(e);
                    }
                }
                return obj2;
            default:
                // Reached by any id other than 0 to 3, so the four-argument constructor reaches
                // this branch with such ids.
                DialogScope staggeredVerticalGrid2 = (DialogScope) obj;
                WidgetHost widgetHost = (WidgetHost) this.context;
                DataHolder dataHolder = (DataHolder) this.flags;
                staggeredVerticalGrid2.wide = enable;
                staggeredVerticalGrid2.showClose = enable;
                staggeredVerticalGrid2.setHeader(staggeredVerticalGrid2.context.getText(R.string.widget_stack_create_dialog_title), null);
                DialogScope.addVideo(staggeredVerticalGrid2, UrlParser.parse("https://videos.sample-host.example/widget_stack_preview.mpd"), widgetHost.autoplay);
                Context context2 = staggeredVerticalGrid2.context;
                DialogScope.addFeature(staggeredVerticalGrid2, 0, context2.getText(R.string.widget_stack_feature_small), null, staggeredVerticalGrid2.createIcon(R.drawable.ic_ip_act_widget_stack), null, false, 884);
                DialogScope.addFeature(staggeredVerticalGrid2, 1, context2.getText(R.string.widget_stack_feature_swipe), null, staggeredVerticalGrid2.createIcon(R.drawable.ic_ip_act_arrows_horizontal), null, false, 884);
                DialogScope.addText(staggeredVerticalGrid2, context2.getText(R.string.no_widget_stack_replace_notice), false, 14);
                // When label is true, a primary create button wired to the data holder with
                // selector 0 is added; otherwise the host's preview takes its place. Both paths
                // end with the footer button using selector 1.
                if (this.label) {
                    DialogScope.addPrimaryButton(staggeredVerticalGrid2, context2.getText(R.string.widget_stack_create_dialog_button), null, new ClickListener(dataHolder, null, 0), 6);
                } else {
                    DialogScope.addPreview(staggeredVerticalGrid2, widgetHost.preview, 6);
                }
                DialogScope.addFooterButton(staggeredVerticalGrid2, context2.getText(R.string.dialog_widgets_favorites_replace_positive), new ClickListener(dataHolder, null, 1), 2);
                return obj2;
        }
    }

    /**
     * Id 1: showCancel is stored as label and picks the server-unreachable layout when true or the
     * no-connection layout when false. The title may be null.
     */
    public DialogAction2(boolean showCancel, String title, ErrorCallback callback) {
        this.id = 1;
        this.label = showCancel;
        this.flags = title;
        this.context = callback;
    }

    /**
     * Branch selector read by invoke; the typed constructors set 0, 1 or 2.
     */
    public final int id;

    /**
     * Its type depends on id: FontFileRequest, ErrorCallback, FontChooserDelegate, DaoProvider or
     * WidgetHost.
     */
    public final Object context;

    public final boolean label;

    /**
     * Its type depends on id: a String message or title, an iterable of files, a ShortcutListener
     * or a DataHolder.
     */
    public final Object flags;

    /**
     * Covers ids that have no typed constructor, such as 3 and the default branch. Context and
     * flags must match the types invoke casts to for that id, or invoke throws ClassCastException.
     */
    public DialogAction2(int id, Object context, Object flags, boolean label) {
        this.id = id;
        this.context = context;
        this.label = label;
        this.flags = flags;
    }
}
