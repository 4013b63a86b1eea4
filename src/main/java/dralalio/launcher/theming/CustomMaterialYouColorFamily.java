package dralalio.launcher.theming;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The launcher's own Material You colour families. Gray has no hue; the hue families sit on a 15°
 * grid offset by 12° (12, 27, ... 357), the steps ColorFamilySnapper snaps a colour's hue to.
 * NIAGARA_BLUE is the launcher's default blue, used when there is no wallpaper colour; it is not
 * a snap target. getSerialized() is the stable number stored in bundles and preferences.
 */
public enum CustomMaterialYouColorFamily {
    GRAYSCALE(0, null),
    NIAGARA_BLUE(1, null),
    HUE_12(2, 12),
    HUE_27(3, 27),
    HUE_42(4, 42),
    HUE_57(5, 57),
    HUE_72(6, 72),
    HUE_87(7, 87),
    HUE_102(8, 102),
    HUE_117(9, 117),
    HUE_132(10, 132),
    HUE_147(11, 147),
    HUE_162(12, 162),
    HUE_177(13, 177),
    HUE_192(14, 192),
    HUE_207(15, 207),
    HUE_222(16, 222),
    HUE_237(17, 237),
    HUE_252(18, 252),
    HUE_267(19, 267),
    HUE_282(20, 282),
    HUE_297(21, 297),
    HUE_312(22, 312),
    HUE_327(23, 327),
    HUE_342(24, 342),
    HUE_357(25, 357);

    private static final List<CustomMaterialYouColorFamily> ENTRIES = Collections.unmodifiableList(Arrays.asList(values()));

    private final int serialized;
    private final Integer hue;

    CustomMaterialYouColorFamily(int serialized, Integer hue) {
        this.serialized = serialized;
        this.hue = hue;
    }

    public static List<CustomMaterialYouColorFamily> getEntries() {
        return ENTRIES;
    }

    public int getSerialized() {
        return serialized;
    }

    /** The family's hue in degrees, or null for families without one. */
    public Integer getHue() {
        return hue;
    }
}
