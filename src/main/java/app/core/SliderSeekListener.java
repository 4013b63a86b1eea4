/*
 * Reacts to SeekBar changes for a slider tile: changes made by the user play an animation on the
 * view, and releasing the thumb commits the scaled progress to the tile's listener.
 */
package app.core;

import android.view.View;
import android.widget.SeekBar;

public final class SliderSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SliderHost owner;
    public final View view;
    public final WallpaperViewHolder holder;

    public SliderSeekListener(SliderHost sliderHost, View view, WallpaperViewHolder wallpaperViewHolder) {
        this.owner = sliderHost;
        this.view = view;
        this.holder = wallpaperViewHolder;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // z is the fromUser flag, so progress changes made in code play nothing.
        if (z) {
            SliderHost sliderHost = this.owner;
            ((AnimationFactory) sliderHost.animationFactory).play(this.view);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        SliderTile sliderTile = (SliderTile) this.holder.scrimOrItem;
        // With no tile bound to the holder there is nothing to commit.
        if (sliderTile == null) {
            return;
        }
        // Maps progress to 70 plus 10 per step, e.g. progress 3 commits 100.
        sliderTile.listener.onValueCommitted(this.owner.icon, seekBar.getProgress() * 10 + 70);
    }

}
