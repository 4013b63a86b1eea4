package app.core;

import static org.junit.Assert.assertEquals;

import dralalio.launcher.theming.CustomMaterialYouColorFamily;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ColorFamilySnapper snaps a colour's hue to the 15° grid offset by 12° and finds its family. */
@RunWith(RobolectricTestRunner.class)
public class ColorFamilySnapperTest {
    @Test
    public void hueSnapsToTheNearestFamilyStep() {
        // Pure red has hue 0, which snaps to -15 + 12, i.e. 357 after wrapping.
        assertEquals(Integer.valueOf(357), ColorFamilySnapper.snapHueToFamily(0xFFFF0000).getHue());
        // Pure blue has hue 240, which snaps to 225 + 12 = 237.
        assertEquals(Integer.valueOf(237), ColorFamilySnapper.snapHueToFamily(0xFF0000FF).getHue());
    }

    @Test
    public void grayColoursGetTheGrayscaleFamily() {
        assertEquals(CustomMaterialYouColorFamily.GRAYSCALE, ColorFamilySnapper.snapHueToFamily(0xFF808080));
    }
}
