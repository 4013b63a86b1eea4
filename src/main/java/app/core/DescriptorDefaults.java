package app.core;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * The type scale that {@link DescriptorTable} builds its text styles from (Material 3's type scale
 * tokens): for entry NN, defaultKeyNN is the font size, defaultTypeRefNN the weight,
 * defaultClassRefNN the font family, defaultValueNN the letter spacing and defaultExtraNN the line
 * height (sizes as packed Compose TextUnits). Entries 01-15 are the baseline styles (body, display,
 * headline, label and title, each large, medium and small), 16-30 their emphasized forms.
 */
public final class DescriptorDefaults {
    // BodyLarge
    public static final long defaultKey01 = TextUnitKt.getSp(16.0f);
    public static final FontWeight defaultTypeRef01 = new FontWeight(400);
    public static final FontFamily defaultClassRef01 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue01 = TextUnitKt.getSp(0.5f);
    public static final long defaultExtra01 = TextUnitKt.getSp(24.0f);
    // BodyMedium
    public static final long defaultKey02 = TextUnitKt.getSp(14.0f);
    public static final FontWeight defaultTypeRef02 = new FontWeight(400);
    public static final FontFamily defaultClassRef02 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue02 = TextUnitKt.getSp(0.25f);
    public static final long defaultExtra02 = TextUnitKt.getSp(20.0f);
    // BodySmall
    public static final long defaultKey03 = TextUnitKt.getSp(12.0f);
    public static final FontWeight defaultTypeRef03 = new FontWeight(400);
    public static final FontFamily defaultClassRef03 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue03 = TextUnitKt.getSp(0.4f);
    public static final long defaultExtra03 = TextUnitKt.getSp(16.0f);
    // DisplayLarge
    public static final long defaultKey04 = TextUnitKt.getSp(57.0f);
    public static final FontWeight defaultTypeRef04 = new FontWeight(400);
    public static final FontFamily defaultClassRef04 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue04 = TextUnitKt.getSp(-0.25f);
    public static final long defaultExtra04 = TextUnitKt.getSp(64.0f);
    // DisplayMedium
    public static final long defaultKey05 = TextUnitKt.getSp(45.0f);
    public static final FontWeight defaultTypeRef05 = new FontWeight(400);
    public static final FontFamily defaultClassRef05 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue05 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra05 = TextUnitKt.getSp(52.0f);
    // DisplaySmall
    public static final long defaultKey06 = TextUnitKt.getSp(36.0f);
    public static final FontWeight defaultTypeRef06 = new FontWeight(400);
    public static final FontFamily defaultClassRef06 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue06 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra06 = TextUnitKt.getSp(44.0f);
    // HeadlineLarge
    public static final long defaultKey07 = TextUnitKt.getSp(32.0f);
    public static final FontWeight defaultTypeRef07 = new FontWeight(400);
    public static final FontFamily defaultClassRef07 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue07 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra07 = TextUnitKt.getSp(40.0f);
    // HeadlineMedium
    public static final long defaultKey08 = TextUnitKt.getSp(28.0f);
    public static final FontWeight defaultTypeRef08 = new FontWeight(400);
    public static final FontFamily defaultClassRef08 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue08 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra08 = TextUnitKt.getSp(36.0f);
    // HeadlineSmall
    public static final long defaultKey09 = TextUnitKt.getSp(24.0f);
    public static final FontWeight defaultTypeRef09 = new FontWeight(400);
    public static final FontFamily defaultClassRef09 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue09 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra09 = TextUnitKt.getSp(32.0f);
    // LabelLarge
    public static final long defaultKey10 = TextUnitKt.getSp(14.0f);
    public static final FontWeight defaultTypeRef10 = new FontWeight(500);
    public static final FontFamily defaultClassRef10 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue10 = TextUnitKt.getSp(0.1f);
    public static final long defaultExtra10 = TextUnitKt.getSp(20.0f);
    // LabelMedium
    public static final long defaultKey11 = TextUnitKt.getSp(12.0f);
    public static final FontWeight defaultTypeRef11 = new FontWeight(500);
    public static final FontFamily defaultClassRef11 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue11 = TextUnitKt.getSp(0.5f);
    public static final long defaultExtra11 = TextUnitKt.getSp(16.0f);
    // LabelSmall
    public static final long defaultKey12 = TextUnitKt.getSp(11.0f);
    public static final FontWeight defaultTypeRef12 = new FontWeight(500);
    public static final FontFamily defaultClassRef12 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue12 = TextUnitKt.getSp(0.5f);
    public static final long defaultExtra12 = TextUnitKt.getSp(16.0f);
    // TitleLarge
    public static final long defaultKey13 = TextUnitKt.getSp(22.0f);
    public static final FontWeight defaultTypeRef13 = new FontWeight(400);
    public static final FontFamily defaultClassRef13 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue13 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra13 = TextUnitKt.getSp(28.0f);
    // TitleMedium
    public static final long defaultKey14 = TextUnitKt.getSp(16.0f);
    public static final FontWeight defaultTypeRef14 = new FontWeight(500);
    public static final FontFamily defaultClassRef14 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue14 = TextUnitKt.getSp(0.15f);
    public static final long defaultExtra14 = TextUnitKt.getSp(24.0f);
    // TitleSmall
    public static final long defaultKey15 = TextUnitKt.getSp(14.0f);
    public static final FontWeight defaultTypeRef15 = new FontWeight(500);
    public static final FontFamily defaultClassRef15 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue15 = TextUnitKt.getSp(0.1f);
    public static final long defaultExtra15 = TextUnitKt.getSp(20.0f);
    // BodyLargeEmphasized
    public static final long defaultKey16 = TextUnitKt.getSp(16.0f);
    public static final FontWeight defaultTypeRef16 = new FontWeight(500);
    public static final FontFamily defaultClassRef16 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue16 = TextUnitKt.getSp(0.5f);
    public static final long defaultExtra16 = TextUnitKt.getSp(24.0f);
    // BodyMediumEmphasized
    public static final long defaultKey17 = TextUnitKt.getSp(14.0f);
    public static final FontWeight defaultTypeRef17 = new FontWeight(500);
    public static final FontFamily defaultClassRef17 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue17 = TextUnitKt.getSp(0.25f);
    public static final long defaultExtra17 = TextUnitKt.getSp(20.0f);
    // BodySmallEmphasized
    public static final long defaultKey18 = TextUnitKt.getSp(12.0f);
    public static final FontWeight defaultTypeRef18 = new FontWeight(500);
    public static final FontFamily defaultClassRef18 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue18 = TextUnitKt.getSp(0.4f);
    public static final long defaultExtra18 = TextUnitKt.getSp(16.0f);
    // DisplayLargeEmphasized
    public static final long defaultKey19 = TextUnitKt.getSp(57.0f);
    public static final FontWeight defaultTypeRef19 = new FontWeight(500);
    public static final FontFamily defaultClassRef19 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue19 = TextUnitKt.getSp(-0.25f);
    public static final long defaultExtra19 = TextUnitKt.getSp(64.0f);
    // DisplayMediumEmphasized
    public static final long defaultKey20 = TextUnitKt.getSp(45.0f);
    public static final FontWeight defaultTypeRef20 = new FontWeight(500);
    public static final FontFamily defaultClassRef20 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue20 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra20 = TextUnitKt.getSp(52.0f);
    // DisplaySmallEmphasized
    public static final long defaultKey21 = TextUnitKt.getSp(36.0f);
    public static final FontWeight defaultTypeRef21 = new FontWeight(500);
    public static final FontFamily defaultClassRef21 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue21 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra21 = TextUnitKt.getSp(44.0f);
    // HeadlineLargeEmphasized
    public static final long defaultKey22 = TextUnitKt.getSp(32.0f);
    public static final FontWeight defaultTypeRef22 = new FontWeight(500);
    public static final FontFamily defaultClassRef22 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue22 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra22 = TextUnitKt.getSp(40.0f);
    // HeadlineMediumEmphasized
    public static final long defaultKey23 = TextUnitKt.getSp(28.0f);
    public static final FontWeight defaultTypeRef23 = new FontWeight(500);
    public static final FontFamily defaultClassRef23 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue23 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra23 = TextUnitKt.getSp(36.0f);
    // HeadlineSmallEmphasized
    public static final long defaultKey24 = TextUnitKt.getSp(24.0f);
    public static final FontWeight defaultTypeRef24 = new FontWeight(500);
    public static final FontFamily defaultClassRef24 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue24 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra24 = TextUnitKt.getSp(32.0f);
    // LabelLargeEmphasized
    public static final long defaultKey25 = TextUnitKt.getSp(14.0f);
    public static final FontWeight defaultTypeRef25 = new FontWeight(600);
    public static final FontFamily defaultClassRef25 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue25 = TextUnitKt.getSp(0.1f);
    public static final long defaultExtra25 = TextUnitKt.getSp(20.0f);
    // LabelMediumEmphasized
    public static final long defaultKey26 = TextUnitKt.getSp(12.0f);
    public static final FontWeight defaultTypeRef26 = new FontWeight(600);
    public static final FontFamily defaultClassRef26 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue26 = TextUnitKt.getSp(0.5f);
    public static final long defaultExtra26 = TextUnitKt.getSp(16.0f);
    // LabelSmallEmphasized
    public static final long defaultKey27 = TextUnitKt.getSp(11.0f);
    public static final FontWeight defaultTypeRef27 = new FontWeight(600);
    public static final FontFamily defaultClassRef27 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue27 = TextUnitKt.getSp(0.5f);
    public static final long defaultExtra27 = TextUnitKt.getSp(16.0f);
    // TitleLargeEmphasized
    public static final long defaultKey28 = TextUnitKt.getSp(22.0f);
    public static final FontWeight defaultTypeRef28 = new FontWeight(500);
    public static final FontFamily defaultClassRef28 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue28 = TextUnitKt.getSp(0.0f);
    public static final long defaultExtra28 = TextUnitKt.getSp(28.0f);
    // TitleMediumEmphasized
    public static final long defaultKey29 = TextUnitKt.getSp(16.0f);
    public static final FontWeight defaultTypeRef29 = new FontWeight(600);
    public static final FontFamily defaultClassRef29 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue29 = TextUnitKt.getSp(0.15f);
    public static final long defaultExtra29 = TextUnitKt.getSp(24.0f);
    // TitleSmallEmphasized
    public static final long defaultKey30 = TextUnitKt.getSp(14.0f);
    public static final FontWeight defaultTypeRef30 = new FontWeight(600);
    public static final FontFamily defaultClassRef30 = FontFamily.Companion.getSansSerif();
    public static final long defaultValue30 = TextUnitKt.getSp(0.1f);
    public static final long defaultExtra30 = TextUnitKt.getSp(20.0f);

    private DescriptorDefaults() {
    }
}
