/*
 * Four preset day-of-week styles, held as static constants and gathered into one list. Each preset
 * pairs a fixed identifier string, an info record under "day_of_week" with a variant name, a
 * remote font and a number (96 or 90). Only the thick colored preset sets a palette color; the
 * other slots stay null.
 */
package dralalio.launcher.ataglance;

import kotlin.collections.CollectionsKt;

import dralalio.launcher.text.RemoteFont;

import java.util.Collections;
import java.util.List;

public abstract class DayOfWeekStyles {

    public static final DayOfWeekStyle.Serialized fancyStyle = new DayOfWeekStyle.Serialized(
            "AEE3FE97-A1F4-4F64-9BEC-4DCE1EAD057E",
            new AtAGlanceInfo("day_of_week", "fancy"), new RemoteFont("sacramento", 4), 96, null, null, null
    );

    /**
     * Declared without initializers so the static block below can build both thick styles around
     * one local font.
     */
    public static final DayOfWeekStyle.Serialized thickStyle;
    public static final DayOfWeekStyle.Serialized thickColoredStyle;

    static {
        // Both thick styles share the same font instance
        RemoteFont thickFont = new RemoteFont("lexend", 9);
        thickStyle = new DayOfWeekStyle.Serialized(
                "CB0E906D-81E3-4390-A93C-07757641E1F9",
                new AtAGlanceInfo("day_of_week", "thick"), thickFont, 96, null, null, null
        );
        // Unlike thick, this adds a "color" entry to its info and a palette color in the first
        // trailing slot.
        thickColoredStyle = new DayOfWeekStyle.Serialized(
                "338388C3-6CE1-4481-BAD2-D655639C1F32",
                new AtAGlanceInfo("day_of_week", "thick", Collections.singletonMap("color", "material_desaturated")),
                thickFont,
                96,
                new AtAGlanceStyleColor.PaletteColor(AtAGlanceStyleColor.PaletteColor.Palette.MATERIAL_VIVID, AtAGlanceStyleColor.PaletteColor.Swatch.STROKE),
                null,
                null
        );
    }

    public static final DayOfWeekStyle.Serialized scribbleStyle = new DayOfWeekStyle.Serialized(
            "3A9DB8EF-D4EC-4D74-B00C-E16DC3BE0260",
            new AtAGlanceInfo("day_of_week", "scribble"), new RemoteFont("reenie-beanie", 4), 90, null, null, null
    );

    /**
     * Static initializers run in textual order, so this list must stay after the static block and
     * scribbleStyle, or it would hold nulls.
     */
    public static final List<DayOfWeekStyle.Serialized> allStyles = CollectionsKt.listOf(new DayOfWeekStyle.Serialized[]{
            fancyStyle, thickStyle, thickColoredStyle, scribbleStyle
    });

}
