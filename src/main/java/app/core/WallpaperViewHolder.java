/*
 * View holder with two modes chosen by the constructor: a wallpaper tile and a slider row. Each
 * mode stores different view and object types in the shared fields, so every cast in bindItem
 * depends on the classId set at construction. For a tile, bindItem starts a load task on the
 * holder's own scope and styles the card from the host's resolved color scheme. For a slider, it
 * maps the item position onto an 8-step seek bar and shows or loads the row's icon, cancelling any
 * earlier icon job.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import com.google.android.material.card.MaterialCardView;

import de.Maxr1998.modernpreferences.views.ModernSeekBar;

public final class WallpaperViewHolder extends ItemViewHolder2 {
    // 1: wallpaper tile, 0: slider row
    public final int classId;
    public final ItemAdapter adapter;
    /**
     * Tile mode: the coroutine scope for load tasks; slider mode: the subtitle TextView.
     */
    public final Object scopeOrSubtitle;
    public final ImageView iconView;
    public final View accessoryView;
    public final TextView titleView;
    /**
     * Tile mode: the scrim view; slider mode: the last bound SliderTile, replaced on every bind.
     */
    public Object scrimOrItem;
    /**
     * Tile mode: the card root view; slider mode: the pending icon load job, or null.
     */
    public Object cardOrJob;

    public WallpaperViewHolder(WallpaperHost wallpaperHost, View view) {
        super(view);
        this.classId = 1;
        this.adapter = wallpaperHost;
        this.scopeOrSubtitle = ScopeFactory.create();
        this.iconView = (ImageView) view.findViewById(R.id.wallpaper_thumbnail);
        this.accessoryView = (ImageView) view.findViewById(R.id.info_icon);
        this.titleView = (TextView) view.findViewById(R.id.wallpaper_name);
        this.scrimOrItem = view.findViewById(R.id.scrim_view);
        this.cardOrJob = (MaterialCardView) view;
    }

    public WallpaperViewHolder(SliderHost sliderHost, View view) {
        super(view);
        this.classId = 0;
        this.adapter = sliderHost;
        this.titleView = (TextView) view.findViewById(R.id.header_text_view);
        this.scopeOrSubtitle = (TextView) view.findViewById(R.id.secondary_text_view);
        this.iconView = (AppCompatImageView) view.findViewById(R.id.icon_image_view);
        // The seek bar listener is attached once here with the host, root view and this holder,
        // and is not re-attached on bind.
        this.accessoryView = (ModernSeekBar) view.findViewById(R.id.slider);
        ((SeekBar) this.accessoryView).setOnSeekBarChangeListener(new SliderSeekListener(sliderHost, view, this));
    }

    @Override
    public final void bindItem(PreviewItem item) {
        switch (this.classId) {
            case 1:
                WallpaperItem wallpaperItem = (WallpaperItem) item;
                View view = this.itemView;
                final Context context = view.getContext();
                WallpaperInfo info = wallpaperItem.info;
                WallpaperHost wallpaperHost = (WallpaperHost) this.adapter;
                DruidLogger.launch((LoadContext) this.scopeOrSubtitle, null, 0, new LoadTask(context, info, wallpaperHost, this, null, 28), 3);
                ColorScheme colorSchemeResolveColors = WallpaperHost.resolveColors(wallpaperHost, context);
                TextView textView = this.titleView;
                textView.setTextColor(colorSchemeResolveColors.textColor);
                Resources resources = view.getResources();
                textView.setShadowLayer(resources.getInteger(R.integer.shadow_radius), 0.0f, resources.getInteger(R.integer.shadow_dy), colorSchemeResolveColors.shadowColor);
                LruCache cache = Drawables.cache;
                ((View) this.scrimOrItem).setBackground(Drawables.background(colorSchemeResolveColors.shadowColor, 80));
                // Ripple and background tint are reapplied on every bind, so a recycled card takes
                // on the current scheme.
                MaterialCardView materialCardView = (MaterialCardView) this.cardOrJob;
                materialCardView.setRippleColor(ColorStateList.valueOf(colorSchemeResolveColors.rippleColor));
                materialCardView.setBackgroundTintList(ColorStateList.valueOf(colorSchemeResolveColors.backgroundTint));
                Drawable drawable = context.getDrawable(R.drawable.ic_ip_act_no_internet_connection);
                Tinter.tint(drawable, colorSchemeResolveColors.iconTint);
                ImageView imageView = (ImageView) this.accessoryView;
                imageView.setImageDrawable(drawable);
                imageView.setVisibility(8);
                textView.setText(info.title);
                return;
            default:
                SliderTile sliderTile = (SliderTile) item;
                ModernSeekBar modernSeekBar = (ModernSeekBar) this.accessoryView;
                this.scrimOrItem = sliderTile;
                this.titleView.setText(sliderTile.title);
                ((TextView) this.scopeOrSubtitle).setVisibility(8);
                // A max of 8 gives nine steps, 0 to 8, with step 3 marked as the default.
                modernSeekBar.setMax(8);
                // Maps position to a step: 100 gives (100-70)/10 = 3, the default step; 150 gives
                // 8; 75 truncates to 0.
                modernSeekBar.setProgress((sliderTile.position - 70) / 10);
                modernSeekBar.setDefault(3);
                AppCompatImageView imageView2 = (AppCompatImageView) this.iconView;
                // If the layout has no icon view, no icon is shown or loaded.
                if (imageView2 != null) {
                    // Cancels the icon load from the previous bind, so a recycled row does not
                    // receive an earlier item's icon.
                    WorkHandle job = (WorkHandleImpl) this.cardOrJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    this.cardOrJob = null;
                    imageView2.setVisibility(0);
                    // When isRunning is set, the tile's own icon is shown directly and no load is
                    // launched.
                    if (sliderTile.isRunning) {
                        imageView2.setImageDrawable(sliderTile.icon);
                        return;
                    }
                    imageView2.setImageDrawable(null);
                    SliderHost sliderHost = (SliderHost) this.adapter;
                    // The icon is cleared first, then loaded on the host's scope; the job is kept
                    // so the next bind can cancel it.
                    this.cardOrJob = DruidLogger.launch(sliderHost.scope, null, 0, new LoadTask(sliderTile, sliderHost, imageView2, null, 19), 3);
                    return;
                }
                return;
        }
    }
}
