/*
 * An immutable, Parcelable set of four colour ints, whose family number is also resolved to a
 * CustomMaterialYouColorFamily when it is built. The family-enum constructor passes the enum's
 * serialized number to the int constructor, which sets materialYouFamily through familyOf.
 * Parcelling writes and reads only the four ints, in the same order, so the enum field is rebuilt
 * on read rather than stored. equals and hashCode compare those four ints alone.
 */
package dralalio.launcher.theming.color_palette;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The colors the launcher's UI is drawn with: the primary (accent) color, the color drawn on it,
 * the palette's id and its color family.
 */
public final class ColorPalette implements Parcelable {
    public final int primary;
    public final int onPrimary;
    public final int id;
    public final int family;

    /** A palette of a colour family (stored as the family's serialized number). */
    public ColorPalette(int primary, int onPrimary, int id, dralalio.launcher.theming.CustomMaterialYouColorFamily family) {
        this(primary, onPrimary, id, family.getSerialized());
    }

    public ColorPalette(int primary, int onPrimary, int id, int family) {
        this.primary = primary;
        this.onPrimary = onPrimary;
        this.id = id;
        this.family = family;
        // Derived from the stored family number, so a number no family has still gets a family
        // (the first entry) instead of null.
        this.materialYouFamily = familyOf(family);
    }

    public static final Parcelable.Creator<ColorPalette> CREATOR = new Parcelable.Creator<ColorPalette>() {
        @Override
        public ColorPalette createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so the reads follow the order
            // writeToParcel used: primary, onPrimary, id, family.
            return new ColorPalette(parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt());
        }

        @Override
        public ColorPalette[] newArray(int size) {
            return new ColorPalette[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // This order is the parcel layout that CREATOR reads back; both must change together.
        parcel.writeInt(primary);
        parcel.writeInt(onPrimary);
        parcel.writeInt(id);
        parcel.writeInt(family);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorPalette)) {
            return false;
        }
        ColorPalette palette = (ColorPalette) other;
        // materialYouFamily is left out because it follows from family.
        return primary == palette.primary && onPrimary == palette.onPrimary && id == palette.id
                && family == palette.family;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31, so palettes that differ in any one field mostly
        // hash differently; with every field 0 except family = 2, the result is 2.
        int result = primary;
        result = 31 * result + onPrimary;
        result = 31 * result + id;
        return 31 * result + family;
    }

    /** The colour family the palette was made from. */
    public final dralalio.launcher.theming.CustomMaterialYouColorFamily materialYouFamily;

    /**
     * Linear scan of the entries for a matching serialized number; with no match it falls back to
     * entry 0 rather than failing.
     */
    private static dralalio.launcher.theming.CustomMaterialYouColorFamily familyOf(int serialized) {
        for (dralalio.launcher.theming.CustomMaterialYouColorFamily candidate : dralalio.launcher.theming.CustomMaterialYouColorFamily.getEntries()) {
            if (candidate.getSerialized() == serialized) {
                return candidate;
            }
        }
        return dralalio.launcher.theming.CustomMaterialYouColorFamily.getEntries().get(0);
    }
}
