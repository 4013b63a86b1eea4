/*
 * The kind fixed at construction selects both the state that createFromParcel reads and the array
 * type that newArray makes. Only kind 5 is handled; any other kind throws from both.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator of saved view states; the kind says which state it reads. 5: {@link SideSheetSavedState}.
 */
public final class SavedStateCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        switch (kind) {
            case 5:
                return new SideSheetSavedState(source, loader);
            default:
                throw new IllegalStateException("No saved state for kind " + kind);
        }
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // A parcel read without a class loader is passed on to the two-argument form with a null
        // loader.
        return createFromParcel(source, null);
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                // The array is created with the element type of the states this creator reads.
                return new SideSheetSavedState[size];
            default:
                throw new IllegalStateException("No saved state for kind " + kind);
        }
    }
}
