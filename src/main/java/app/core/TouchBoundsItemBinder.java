/*
 * Binds a list item whose extra button and divider show only when its descriptor is pinned. A
 * click on the touch-bounds button launches a PulseLoop coroutine in the stored scope, and every
 * other click is left to the base class.
 */
package app.core;

import kotlinx.coroutines.CoroutineScope;

import android.view.View;

import dralalio.launcher.R;

public final class TouchBoundsItemBinder extends BoundItem {
    public final CoroutineScope scope;

    public TouchBoundsItemBinder(ShortcutInfo3 item, LauncherScope scope) {
        super(59, item, 0L, null, 12);
        this.scope = scope;
    }

    @Override
    public final void bindViewHolder(AppScope holder) {
        // Any other holder type calls Requirements.fail and returns without running the base
        // binding.
        if (!(holder instanceof TouchBoundsHolder)) {
            Requirements.fail("Failed requirement.");
            return;
        }
        boolean pinned = super.descriptor.isPinned();
        TouchBoundsHolder touchBoundsHolder = (TouchBoundsHolder) holder;
        // 0 is View.VISIBLE and 8 is View.GONE, so an unpinned item's button and divider take no
        // layout space.
        touchBoundsHolder.extraButton.setVisibility(pinned ? 0 : 8);
        touchBoundsHolder.extraDivider.setVisibility(pinned ? 0 : 8);
        super.bindViewHolder(holder);
    }

    @Override
    public final void onItemClick(ItemBinder binder, AppScope holder, View view) {
        if (view.getId() != R.id.button_touch_bounds) {
            super.onItemClick(binder, holder, view);
        } else {
            // The coroutine gets both the binder and this item.
            PulseLoop pulseLoop = new PulseLoop(binder, this, null, 19);
            LoadGateway.launch(this.scope, null, 0, pulseLoop, 3);
        }
    }
}
