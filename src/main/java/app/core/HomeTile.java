/*
 * Binds a home-screen clock tile's information lines: date, battery, weather and two event lines,
 * all held in one info container. The constructor finds those views and prepares a flash icon,
 * tinted with the theme's on-wallpaper colour, for the charging mark. When the tile is clickable,
 * it also wires the container's click and long-click listeners. bind refreshes the date on each
 * call but rebuilds the event, weather and battery text only when their part of the incoming state
 * differs from lastState. It then hides the container if nothing real is left visible and hands
 * over to the base bind. release resets the five text views.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewGroupKt;

import dralalio.launcher.R;

import java.util.Iterator;

public abstract class HomeTile extends BaseTile {

    public static final HomeTileCompanion Companion = new HomeTileCompanion();

    /**
     * State from the last bind that changed anything; null before that, so any non-null event,
     * weather or battery in the first state counts as new.
     */
    public HomeTileState lastState;
    public final ViewGroup infoContainer;
    public final TextView dateText;
    public final TextView batteryText;
    public final TextView weatherText;
    public final TextView eventPrimaryText;
    public final TextView eventSecondaryText;
    public final FlashIcon flashIcon;

    public HomeTile(int layoutId, ViewGroup parent, TileListener listener, boolean clickable) {
        super(layoutId, parent, listener, clickable);

        this.infoContainer = (ViewGroup) this.itemView.findViewById(R.id.info_container);
        this.dateText = (TextView) this.itemView.findViewById(R.id.date);
        this.batteryText = (TextView) this.itemView.findViewById(R.id.battery_text);
        this.weatherText = (TextView) this.itemView.findViewById(R.id.weather_text);
        this.eventPrimaryText = (TextView) this.itemView.findViewById(R.id.event_text_primary);
        this.eventSecondaryText = (TextView) this.itemView.findViewById(R.id.event_text_secondary);

        Context ctx = this.context;
        int onWallpaperColor = InterceptorRegistry.getThemeColor(ctx, R.attr.onWallpaperColor, null, 6);
        Drawable baseFlash = ctx.getDrawable(R.drawable.ic_ip_act_flash_small_and_narrow);
        Drawable tintedFlash = DrawableTints.tint(baseFlash, onWallpaperColor);
        // Created once here and reused by every bind that shows the battery as charging.
        this.flashIcon = FlashIconFactory.create(FlashIcon.Companion, tintedFlash, ctx);

        if (clickable) {
            // These listeners pass 0, while setupClickListeners passes 1 for whatever view it is
            // given.
            this.infoContainer.setOnClickListener(new TileClickListener(this, 0));
            this.infoContainer.setOnLongClickListener(new TileLongClickListener(this, 0));
        }
    }

    /**
     * Shows the container only if some child other than reference_baseline_text is not GONE. For
     * example, with date, battery, weather and both event lines GONE and only the baseline text
     * left, the container becomes GONE too.
     */
    public void updateContainerVisibility() {
        Iterator iterator = ViewGroupKt.iterator(this.infoContainer);
        boolean hasVisibleChild = false;

        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            // 8 is View.GONE, so an INVISIBLE child still counts as shown and keeps the container
            // visible.
            boolean isVisible = child.getVisibility() != 8;
            boolean isPlaceholder = child.getId() == R.id.reference_baseline_text;
            if (isVisible && !isPlaceholder) {
                hasVisibleChild = true;
                break;
            }
        }

        if (!hasVisibleChild) {
            this.infoContainer.setVisibility(8);
        } else {
            this.infoContainer.setVisibility(0);
        }
    }

    public final void setupClickListeners(View view) {
        view.setOnClickListener(new TileClickListener(this, 1));
        view.setOnLongClickListener(new TileLongClickListener(this, 1));
    }

    @Override
    public void bind(ClockConfig config, ClockTime data, ColorContext colors) {
        boolean showDate = data.isDateVisible();
        this.dateText.setVisibility(showDate ? 0 : 8);
        if (showDate) {
            this.dateText.setText(data.getDateText());
        }

        HomeTileState newState = data.getState();
        long currentTimeMillis = System.currentTimeMillis();
        HomeTileState lastState = this.lastState;
        EventInfo lastEvent = lastState != null ? lastState.event : null;
        EventInfo newEvent = newState.event;

        // Also refreshes an unchanged event once its window has ended. With the end at 1000 and a
        // bind at 1001, the lines are redrawn even though the event equals the stored one, and
        // every later bind redraws them too.
        boolean shouldUpdateEvent = !ObjectsUtil.areEqual(newEvent, lastEvent)
                || (newEvent != null && currentTimeMillis > newEvent.window.end);

        if (shouldUpdateEvent) {
            String primaryText = newEvent != null ? newEvent.label.text : null;
            // A null or empty label hides the primary line without clearing its old text.
            boolean hasPrimary = primaryText != null && primaryText.length() != 0;
            this.eventPrimaryText.setVisibility(hasPrimary ? 0 : 8);
            if (hasPrimary) {
                this.eventPrimaryText.setText(primaryText);
            }

            String secondaryText = newEvent != null ? newEvent.formatTime(currentTimeMillis) : null;
            boolean hasSecondary = secondaryText != null && secondaryText.length() != 0;
            this.eventSecondaryText.setVisibility(hasSecondary ? 0 : 8);
            if (hasSecondary) {
                this.eventSecondaryText.setText(secondaryText);
            }
        }

        // Weather and battery are compared only when the whole state differs; equal states skip
        // this block and keep lastState as it is.
        if (!newState.equals(this.lastState)) {
            WeatherInfo lastWeather = this.lastState != null ? this.lastState.weather : null;
            WeatherInfo newWeather = newState.weather;
            if (!ObjectsUtil.areEqual(newWeather, lastWeather)) {
                TextView weatherView = this.weatherText;
                // When the weather is gone, the old text stays but the view is hidden below.
                if (newWeather != null) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    Context ctx = weatherView.getContext();
                    Drawable iconDrawable = newWeather.getIcon(ctx);
                    FlashIcon inlineFlash = null;
                    // Without an icon drawable no span is added, and the line is plain text.
                    if (iconDrawable != null) {
                        int shadowColor = InterceptorRegistry.getThemeColor(ctx, R.attr.shadowOnWallpaperColor, null, 6);
                        inlineFlash = FlashIconFactory.createInline(iconDrawable, ctx, 0.7f, shadowColor);
                    }
                    if (inlineFlash != null) {
                        IconSpan span = new IconSpan(inlineFlash, 2.1f, false);
                        ObjectsUtil.appendImageSpan(sb, span);
                    }
                    sb.append(newWeather.text);
                    weatherView.setText(sb);
                }
                weatherView.setVisibility(newWeather != null ? 0 : 8);
            }

            BatteryInfo lastBattery = this.lastState != null ? this.lastState.battery : null;
            BatteryInfo newBattery = newState.battery;
            if (!ObjectsUtil.areEqual(newBattery, lastBattery)) {
                TextView batteryView = this.batteryText;
                if (newBattery != null) {
                    SpannableStringBuilder sb = new SpannableStringBuilder();
                    // Only a charging battery gets the flash icon in front of its text.
                    if (newBattery.charging) {
                        IconSpan flashSpan = new IconSpan(this.flashIcon, 1.8f, true);
                        ObjectsUtil.appendImageSpan(sb, flashSpan);
                    }
                    sb.append(newBattery.text);
                    batteryView.setText(sb);
                }
                batteryView.setVisibility(newBattery != null ? 0 : 8);
            }

            // Stored only here, so the event check above always compares against the state from
            // the last bind that changed something.
            this.lastState = newState;
        }

        // Runs after the visibility changes above, on each bind, so the container follows the
        // children just set.
        updateContainerVisibility();
        super.bind(config, data, colors);
    }

    /** Applies a clock style's settings to the tile's views; the info lines have none. */
    public void applyStyleData(ClockConfig config, ClockTime time, CombinedPalettes palettes) {
    }

    /** Applies a clock style's colours to the tile's views; the info lines keep the theme's. */
    public void applyColors(Context context, CombinedPalettes palettes, ClockConfig config) {
    }

    /**
     * Only the text views are reset; lastState stays, so the next bind still compares against it.
     */
    @Override
    public void release(ReleaseState state, ClockConfig config) {
        ViewHelper.reset(this.dateText, state);
        ViewHelper.reset(this.batteryText, state);
        ViewHelper.reset(this.weatherText, state);
        ViewHelper.reset(this.eventPrimaryText, state);
        ViewHelper.reset(this.eventSecondaryText, state);
    }
}
