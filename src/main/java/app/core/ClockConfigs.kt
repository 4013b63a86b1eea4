package app.core

import dralalio.launcher.ataglance.ColorSource

// The settings of each at-a-glance clock style (AtAGlanceClockTile picks the view by style).

/** The analog clock: its dial [style] (0 hands only, 1 with hour marks). */
class AnalogClockConfig(@JvmField val style: Int) : ClockConfig()

/**
 * The flip clock: digits in [typeface] on cards with corners of [backgroundCornerRadius] dp and a
 * divider [dividerHeight] dp high; card and digit colours (null: the theme's).
 */
class FlipClockConfig(
    @JvmField val typeface: FontFace,
    @JvmField val backgroundCornerRadius: Float,
    @JvmField val dividerHeight: Float,
    @JvmField val backgroundColor: ColorSource?,
    @JvmField val foregroundColor: ColorSource?,
) : ClockConfig()

/**
 * The horizontal clock: hours and minutes each in their own typeface, size (dp), spacing (dp) and
 * colour (null: the theme's text colour on the wallpaper).
 */
class HorizontalClockConfig(
    @JvmField val hoursTypeface: FontFace,
    @JvmField val minutesTypeface: FontFace,
    @JvmField val hoursSize: Int,
    @JvmField val minutesSize: Int,
    @JvmField val hoursSpacing: Int,
    @JvmField val minutesSpacing: Int,
    @JvmField val hoursColor: ColorSource?,
    @JvmField val minutesColor: ColorSource?,
) : ClockConfig()

/**
 * The overlapping clock: text in [typeface] at [baseSize] dp with line [height], [skewX],
 * [inlineGap] and [leadingZero] (see OverlapClockView.setTextStyle), aligned by
 * [horizontalAlignment] (0 start, 1 centre, 2 end); hours and minutes colours (null: the theme's).
 */
class OverlapClockConfig(
    @JvmField val typeface: FontFace,
    @JvmField val baseSize: Float,
    @JvmField val height: Float,
    @JvmField val skewX: Float,
    @JvmField val inlineGap: Float,
    @JvmField val leadingZero: Boolean,
    @JvmField val horizontalAlignment: Int,
    @JvmField val primaryColor: ColorSource?,
    @JvmField val secondaryColor: ColorSource?,
) : ClockConfig()
