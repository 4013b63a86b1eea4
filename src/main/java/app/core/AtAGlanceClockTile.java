/*
 * Builds a home tile whose layout and clock view follow an integer clock style: 1 is flip, 2 is
 * horizontal, 3 is overlap and any other value is analog. The constructor picks the layout through
 * layoutIdFor and finds the view with id clock, so the same style has to drive both or the later
 * casts fail. bind pushes the current time, applyStyleData copies typefaces, sizes, spacing and
 * colors from a config for that style, and applyColors re-resolves colors alone. Each config is
 * type-checked against the style before casting, and a mismatched config goes to Invariant.fail
 * without touching the view.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.ataglance.clock.FlipClockView;
import dralalio.launcher.ataglance.clock.HorizontalClockView;
import dralalio.launcher.ataglance.clock.OverlapClockView;

/**
 * At A Glance clock tile. Dispatches per style to the matching clock view
 * and applies the per-style binding and styling.
 */
public final class AtAGlanceClockTile extends HomeTile {

    /**
     * Fixed for the tile's lifetime; every switch below reads it to decide which view class
     * clockView holds and which config subclass is expected.
     */
    public final int clockStyle;

    /** Clock view found in the constructor; its class depends on clockStyle. */
    public final View clockView;

    /**
     * isClickable gates setupClickListeners, so a tile built with false gets no listeners on its
     * clock view.
     */
    public AtAGlanceClockTile(int clockStyle,
                              ViewGroup parent,
                              TileListener listener,
                              boolean isClickable) {
        // layoutIdFor is static because it has to run before super(), and rootView is read only
        // after the superclass constructor returns.
        super(layoutIdFor(clockStyle), parent, listener, isClickable);
        this.clockStyle = clockStyle;
        View root = rootView;
        View foundView;
        // Each case types the found view as the class its layout holds; the mapping matches
        // layoutIdFor exactly, with default standing for every style outside 1 to 3.
        switch (clockStyle) {
            default:
                AnalogClockView analog = root.findViewById(R.id.clock);
                foundView = analog;
                if (isClickable) setupClickListeners(analog);
                break;
            case 1:
                FlipClockView flip = root.findViewById(R.id.clock);
                foundView = flip;
                if (isClickable) setupClickListeners(flip);
                break;
            case 2:
                HorizontalClockView horizontal = root.findViewById(R.id.clock);
                foundView = horizontal;
                if (isClickable) setupClickListeners(horizontal);
                break;
            case 3:
                OverlapClockView overlap = root.findViewById(R.id.clock);
                foundView = overlap;
                if (isClickable) setupClickListeners(overlap);
                break;
        }
        clockView = foundView;
    }

    @Override
    public final void bind(ClockConfig config, ClockTime time, ColorContext palettes) {
        // The time is set on the clock view before super.bind runs, so any work in the superclass
        // follows the time update.
        View v = clockView;
        // As in the constructor, style 3 is overlap and every value other than 1 to 3 is analog.
        switch (clockStyle) {
            default:
                ((AnalogClockView)v).setTime(time.getTime());
                break;
            case 1:
                ((FlipClockView)v).setTime(time.getTime());
                break;
            case 2:
                ((HorizontalClockView)v).setTime(time.getTime());
                break;
            case 3:
                ((OverlapClockView)v).setTime(time.getTime());
                break;
        }
        super.bind(config, time, palettes);
    }

    @Override
    public final void applyStyleData(ClockConfig config, ClockTime time, CombinedPalettes palettes) {
        // The analog branch applies only the style value and sets neither time nor 24-hour format
        // here, so its time arrives only through bind; the other three styles set both.
        View v = clockView;
        View root = rootView;
        switch (clockStyle) {
            default: {
                if (config instanceof AnalogClockConfig) {
                    ((AnalogClockView)v).setStyle_f5CQEqg(((AnalogClockConfig)config).style);
                } else {
                    Invariant.fail("Failed requirement.");
                }
                break;
            }
            case 1: {
                if (config instanceof FlipClockConfig) {
                    FlipClockView flipView = (FlipClockView)v;
                    flipView.setTime(time.getTime());
                    flipView.set24HourFormat(time.is24HourFormat());
                    FlipClockConfig flipConfig = (FlipClockConfig)config;
                    flipView.setTypeface(flipConfig.typeface.typeface);
                    // Config dimensions are multiplied by display density to get pixels, e.g. a
                    // corner radius of 8 at density 2.75 becomes 22.
                    flipView.setBackgroundCornerRadius(
                            flipConfig.backgroundCornerRadius * flipView.getResources().getDisplayMetrics().density);
                    flipView.setDividerHeight(
                            flipConfig.dividerHeight * flipView.getResources().getDisplayMetrics().density);
                    // Colors go through applyFlipColors, the same path applyColors uses for style
                    // 1, so a later palette-only update produces the same result.
                    applyFlipColors(root.getContext(), palettes, flipConfig);
                } else {
                    Invariant.fail("Failed requirement.");
                }
                break;
            }
            case 2: {
                if (config instanceof HorizontalClockConfig) {
                    HorizontalClockView hView = (HorizontalClockView)v;
                    hView.setTime(time.getTime());
                    hView.set24HourFormat(time.is24HourFormat());
                    HorizontalClockConfig hConfig = (HorizontalClockConfig)config;
                    hView.setHoursTypeface(hConfig.hoursTypeface.typeface);
                    hView.setMinutesTypeface(hConfig.minutesTypeface.typeface);
                    int hsize = hConfig.hoursSize;
                    int msize = hConfig.minutesSize;
                    // Text sizes are written straight onto the view's paints, and the text layouts
                    // are then pointed at those paints so the new sizes are used when measuring.
                    Paint hp = hView.hoursPaint;
                    hp.setTextSize(hsize * hView.getContext().getResources().getDisplayMetrics().density);
                    Paint mp = hView.minutesPaint;
                    mp.setTextSize(msize * hView.getContext().getResources().getDisplayMetrics().density);
                    hView.hoursTextLayout.setPaint(hp);
                    hView.minutesTextLayout.setPaint(mp);
                    // updateLayout runs once after the paint sizes change and again after the
                    // spacing changes, so each pass sees the latest values.
                    hView.updateLayout();
                    int hSpacing = hConfig.hoursSpacing;
                    int mSpacing = hConfig.minutesSpacing;
                    hView.hoursSpacing = hSpacing * hView.getContext().getResources().getDisplayMetrics().density;
                    hView.minutesSpacing = mSpacing * hView.getContext().getResources().getDisplayMetrics().density;
                    hView.updateLayout();
                    // The onWallpaperColor theme color is used for any part whose ColorSource is
                    // null or resolves to null; e.g. a null minutesColor with a resolved
                    // hoursColor paints the minutes in this fallback and the hours in their own
                    // color.
                    int fallback = ResourceAttributes.resolveColor(root.getContext(), R.attr.onWallpaperColor, null, 6);
                    ColorSource hSrc = hConfig.hoursColor;
                    int hColor = fallback;
                    if (hSrc != null) {
                        Integer resolved = hSrc.resolve(root.getContext(), palettes);
                        if (resolved != null) hColor = resolved;
                    }
                    ColorSource mSrc = hConfig.minutesColor;
                    int mColor = fallback;
                    if (mSrc != null) {
                        Integer mResolved = mSrc.resolve(root.getContext(), palettes);
                        if (mResolved != null) mColor = mResolved;
                    }
                    hView.setColors(hColor, mColor);
                } else {
                    Invariant.fail("Failed requirement.");
                }
                break;
            }
            case 3: {
                if (config instanceof OverlapClockConfig) {
                    OverlapClockView overlapView = (OverlapClockView)v;
                    overlapView.setTime(time.getTime());
                    overlapView.set24HourFormat(time.is24HourFormat());
                    OverlapClockConfig oConfig = (OverlapClockConfig)config;
                    overlapView.setTextStyle(oConfig.typeface.typeface,
                            oConfig.baseSize,
                            oConfig.height,
                            oConfig.skewX,
                            oConfig.inlineGap,
                            oConfig.leadingZero);
                    overlapView.setHorizontalAlignment(oConfig.horizontalAlignment);
                    int fallback = ResourceAttributes.resolveColor(root.getContext(), R.attr.onWallpaperColor, null, 6);
                    ColorSource primarySrc = oConfig.primaryColor;
                    int primaryColor = fallback;
                    if (primarySrc != null) {
                        Integer resolved = primarySrc.resolve(root.getContext(), palettes);
                        if (resolved != null) primaryColor = resolved;
                    }
                    // Each resolved color is wrapped in a single-color ColorStateList, so the same
                    // color applies in every view state.
                    ColorStateList primaryCsl = ColorStateList.valueOf(primaryColor);
                    ColorSource secondarySrc = oConfig.secondaryColor;
                    int secondaryColor = fallback;
                    if (secondarySrc != null) {
                        Integer sResolved = secondarySrc.resolve(root.getContext(), palettes);
                        if (sResolved != null) secondaryColor = sResolved;
                    }
                    ColorStateList secondaryCsl = ColorStateList.valueOf(secondaryColor);
                    // The color fields are assigned directly, so updateColors and invalidate are
                    // called afterward to apply them and request a redraw.
                    overlapView.primaryColors = primaryCsl;
                    overlapView.secondaryColors = secondaryCsl;
                    overlapView.updateColors();
                    overlapView.invalidate();
                } else {
                    Invariant.fail("Failed requirement.");
                }
                break;
            }
        }
    }

    /**
     * Unlike the horizontal and overlap styles, flip falls back to the theme's backgroundColor for
     * the card fill and onBackgroundColor for the digits rather than onWallpaperColor. The view's
     * paints are recolored in place and invalidate requests the redraw. The cast requires
     * clockView to be a FlipClockView; both callers here invoke it only for style 1, and any other
     * style would fail the cast.
     */
    public void applyFlipColors(Context context, CombinedPalettes palettes,
                                FlipClockConfig config) {
        int primaryFallback = ResourceAttributes.resolveColor(context, R.attr.onBackgroundColor, null, 6);
        int backgroundFallback = ResourceAttributes.resolveColor(context, R.attr.backgroundColor, null, 6);

        FlipClockView flipView = (FlipClockView)this.clockView;
        ColorSource bgSrc = config.backgroundColor;
        int bgColor = backgroundFallback;
        if (bgSrc != null) {
            Integer r = bgSrc.resolve(context, palettes);
            if (r != null) bgColor = r;
        }
        ColorSource fgSrc = config.foregroundColor;
        int fgColor = primaryFallback;
        if (fgSrc != null) {
            Integer r = fgSrc.resolve(context, palettes);
            if (r != null) fgColor = r;
        }
        Paint bgPaint = flipView.backgroundPaint;
        bgPaint.setColor(bgColor);
        Paint digitPaint = flipView.digitPaint;
        digitPaint.setColor(fgColor);
        flipView.invalidate();
    }

    @Override
    public void applyColors(Context context, CombinedPalettes palettes, ClockConfig config) {
        View v = clockView;
        switch (clockStyle) {
            default: break;
            case 1: {
                if (config instanceof FlipClockConfig) {
                    applyFlipColors(context, palettes, (FlipClockConfig)config);
                } else {
                    Invariant.fail("Failed requirement.");
                }
                break;
            }
            case 2: {
                if (config instanceof HorizontalClockConfig) {
                    // Same fallback rule as applyStyleData: a missing or unresolved source uses
                    // onWallpaperColor.
                    int fallback = ResourceAttributes.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    HorizontalClockView hView = (HorizontalClockView)v;
                    HorizontalClockConfig hConfig = (HorizontalClockConfig)config;
                    ColorSource hSrc = hConfig.hoursColor;
                    int hColor = fallback;
                    if (hSrc != null) {
                        Integer r = hSrc.resolve(context, palettes);
                        if (r != null) hColor = r;
                    }
                    ColorSource mSrc = hConfig.minutesColor;
                    int mColor = fallback;
                    if (mSrc != null) {
                        Integer r = mSrc.resolve(context, palettes);
                        if (r != null) mColor = r;
                    }
                    hView.setColors(hColor, mColor);
                } else {
                    Invariant.fail("Failed requirement.");
                }
                break;
            }
            case 3: {
                if (config instanceof OverlapClockConfig) {
                    int fallback = ResourceAttributes.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                    OverlapClockView oView = (OverlapClockView)v;
                    OverlapClockConfig oConfig = (OverlapClockConfig)config;
                    ColorSource primarySrc = oConfig.primaryColor;
                    int primaryColor = fallback;
                    if (primarySrc != null) {
                        Integer r = primarySrc.resolve(context, palettes);
                        if (r != null) primaryColor = r;
                    }
                    ColorStateList primaryCsl = ColorStateList.valueOf(primaryColor);
                    ColorSource secondarySrc = oConfig.secondaryColor;
                    int secondaryColor = fallback;
                    if (secondarySrc != null) {
                        Integer r = secondarySrc.resolve(context, palettes);
                        if (r != null) secondaryColor = r;
                    }
                    ColorStateList secondaryCsl = ColorStateList.valueOf(secondaryColor);
                    oView.primaryColors = primaryCsl;
                    oView.secondaryColors = secondaryCsl;
                    oView.updateColors();
                    oView.invalidate();
                } else {
                    Invariant.fail("Failed requirement.");
                }
                break;
            }
        }
    }

    /**
     * Must stay in step with the constructor's switch: any style outside 1 to 3 gets the analog
     * layout, matching the default branch that casts to AnalogClockView.
     */
    private static int layoutIdFor(int clockStyle) {
        switch (clockStyle) {
            case 1: return R.layout.home_tile_at_a_glance_flip_clock;
            case 2: return R.layout.home_tile_at_a_glance_horizontal;
            case 3: return R.layout.home_tile_at_a_glance_overlap_clock;
            default: return R.layout.home_tile_at_a_glance_analog_clock;
        }
    }
}
