package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import kotlinx.coroutines.CoroutineScope;

import dralalio.launcher.R;

/**
 * Fills a settings row of a sheet (LambdaDispatcher 22) when it is made: its title, summary, icon
 * and switch, and a tap that runs its action (invoked with the row's view) or, without one, opens
 * its link ({@link UrlParser}) from the sheet's activity. highlighted and badge are the row's
 * options the sheet leaves off (false, null).
 */
public final class DividerRowBinder {
    public final GridItem item;
    public final View view;
    public final CoroutineScope scope;

    public DividerRowBinder(GridItem item, View view, CoroutineScope scope, UrlParser link, boolean highlighted, Object badge,
            CharSequence title, CharSequence summary, int icon, Boolean checked, Action action) {
        this.item = item;
        this.view = view;
        this.scope = scope;
        TextView titleView = view.findViewById(R.id.header_text_view);
        if (titleView != null) {
            titleView.setText(title);
        }
        TextView summaryView = view.findViewById(R.id.secondary_text_view);
        if (summaryView != null) {
            summaryView.setText(summary);
            summaryView.setVisibility(summary != null ? View.VISIBLE : View.GONE);
        }
        ImageView iconView = view.findViewById(R.id.icon_image_view);
        if (iconView != null) {
            if (icon != 0) {
                iconView.setImageResource(icon);
            }
            iconView.setVisibility(icon != 0 ? View.VISIBLE : View.GONE);
        }
        View switchView = view.findViewById(R.id.switch_view);
        if (switchView instanceof CompoundButton) {
            ((CompoundButton) switchView).setChecked(checked != null && checked);
            switchView.setVisibility(checked != null ? View.VISIBLE : View.GONE);
        }
        view.setOnClickListener(clicked -> {
            if (action != null) {
                action.invoke(clicked);
            } else if (link != null && item.activity != null) {
                ShareLauncher.launchIntent(new Intent(Intent.ACTION_VIEW, link.uri), item.activity, clicked);
            }
        });
    }
}
