/*
 * Holds four colour palettes and moves them through a Parcel: writeToParcel writes each in turn
 * and CREATOR reads four back into the same fields, so the two orders must stay equal. Equality
 * and the hash go by all four palettes.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import dralalio.launcher.theming.color_palette.ColorPalette;

/**
 * The combined Anycons icon palettes: four colour palettes the icons and at-a-glance tiles are
 * drawn with, parcelled in argument order (as TypedParcelCreator kind 7 reads them).
 */
public final class CombinedPalettes implements ColorContext {
    public static final Parcelable.Creator<CombinedPalettes> CREATOR = new Parcelable.Creator<CombinedPalettes>() {
        @Override
        public CombinedPalettes createFromParcel(Parcel parcel) {
            Parcelable.Creator<ColorPalette> creator = ColorPalette.CREATOR;
            // Java evaluates arguments left to right, so the first palette read from the parcel
            // becomes first, the second becomes second, and so on.
            return new CombinedPalettes(creator.createFromParcel(parcel), creator.createFromParcel(parcel), creator.createFromParcel(parcel), creator.createFromParcel(parcel));
        }

        @Override
        public CombinedPalettes[] newArray(int size) {
            return new CombinedPalettes[size];
        }
    };

    public final ColorPalette first;
    public final ColorPalette second;
    public final ColorPalette third;
    public final ColorPalette fourth;

    public CombinedPalettes(ColorPalette first, ColorPalette second, ColorPalette third, ColorPalette fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Same order as the reads in CREATOR; swapping two writes would swap those palettes once
        // the object is unparcelled.
        first.writeToParcel(parcel, flags);
        second.writeToParcel(parcel, flags);
        third.writeToParcel(parcel, flags);
        fourth.writeToParcel(parcel, flags);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CombinedPalettes)) {
            return false;
        }
        CombinedPalettes that = (CombinedPalettes) other;
        return first.equals(that.first) && second.equals(that.second) && third.equals(that.third) && fourth.equals(that.fourth);
    }

    @Override
    public int hashCode() {
        // Combines the four hashes with the multiplier 31, so equal palettes give equal hashes;
        // e.g. hashes 1, 2, 3 and 4 give 33, then 1026, then 31810.
        return ((first.hashCode() * 31 + second.hashCode()) * 31 + third.hashCode()) * 31 + fourth.hashCode();
    }
}
