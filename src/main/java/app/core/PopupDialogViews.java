/*
 * Binds the views of a popup dialog layout from a root view and applies two settings to them. The
 * drag layout's gravity is set to start or center according to a boolean resource, and the reply
 * field gets the typeface from the supplied font settings. A small popup icon drawable is also
 * prepared.
 */
package app.core;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontSettings;
import dralalio.launcher.ui.ElasticDragDismissFrameLayout;
import dralalio.launcher.ui.MaxLinearLayout;

public final class PopupDialogViews {
    public static final PopupDialogViewsCompanion Companion = new PopupDialogViewsCompanion();
    public final ElasticDragDismissFrameLayout dragLayout;
    public final MaxLinearLayout popupDialog;
    public final RecyclerView recyclerView;
    public final EditText replyEditText;
    public final View headerView;
    public final IconDrawable iconDrawable;
    public final View view;
    public boolean isStartAligned;

    /**
     * fontSettings must be a FontSettings instance, since it is cast to one below.
     */
    public PopupDialogViews(View rootView, ContextKey fontSettings) {
        this.view = rootView;
        dragLayout = (ElasticDragDismissFrameLayout) rootView.findViewById(R.id.elastic_drag_layout);
        popupDialog = (MaxLinearLayout) rootView.findViewById(R.id.popup_dialog_view);
        // These children are searched under the popup dialog view, so they must sit inside it in
        // the layout.
        recyclerView = (RecyclerView) popupDialog.findViewById(R.id.recycler_view);
        replyEditText = (EditText) popupDialog.findViewById(R.id.reply_edit_text);
        headerView = popupDialog.findViewById(R.id.header_view);
        // mutate gives this drawable its own state, so changes to it do not affect other users of
        // the same resource.
        iconDrawable = new IconDrawable(rootView.getContext().getDrawable(R.drawable.ic_ip_act_pop_up_small).mutate(), 2f, true);
        boolean resources = rootView.getResources().getBoolean(R.bool.start_align_popup_dialog);
        FrameLayout.LayoutParams dragLayout = (FrameLayout.LayoutParams) this.dragLayout.getLayoutParams();
        // 8388611 is the platform's Gravity.START and 17 is Gravity.CENTER.
        int gravity = resources ? 8388611 : 17;
        // Layout params are only reassigned when the gravity differs, avoiding a needless layout
        // request.
        if (dragLayout.gravity != gravity) {
            dragLayout.gravity = gravity;
            this.dragLayout.setLayoutParams(dragLayout);
        }

        FontConfig fontConfig = ((FontSettings) fontSettings).fontConfig;
        this.replyEditText.setTypeface((fontConfig == null ? null : fontConfig).fontFamily.typeface);
    }
}
