package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes SafeParcel fields through Play services' SafeParcelWriter: an object header, then each
 * field under its id, then the header is closed with the object's length.
 */
public abstract class EventListCache {
    /**
     * Whether the user's storage is unlocked, so app data can be read (not in direct boot).
     */
    public static boolean isContextAvailable(android.content.Context context) {
        return androidx.core.os.UserManagerCompat.isUserUnlocked(context);
    }

    /** The header id that SafeParcelWriter.beginObjectHeader writes. */
    public static final int OBJECT_HEADER = 20293;

    /** Opens the object header; returns the position that {@link #endHeader} needs. */
    public static int beginHeader(Parcel parcel, int headerId) {
        if (headerId != OBJECT_HEADER) {
            throw new IllegalArgumentException("Not an object header: " + headerId);
        }
        return SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void endHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public static void finishHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A null value is written as an empty field under its id. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value) {
        SafeParcelWriter.writeParcelable(parcel, id, value, 0, true);
    }

    public static void writeList(Parcel parcel, int id, List list) {
        SafeParcelWriter.writeList(parcel, id, list, false);
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    /** Opens the object header (see {@link #beginHeader}); returns the position finishObjectHeader needs. */
    public static int beginObjectHeader(Parcel parcel, int headerId) {
        return beginHeader(parcel, headerId);
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    /** A null bundle writes nothing. */
    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        SafeParcelWriter.writeBundle(parcel, id, value, false);
    }

    /** A null array writes nothing. */
    public static void writeTypedArray(Parcel parcel, int id, Parcelable[] values, int flags) {
        SafeParcelWriter.writeTypedArray(parcel, id, values, flags, false);
    }

    /** A null value writes nothing. */
    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    /**
     * Writes the header of field id whose value takes size bytes: the id in the low 16 bits and
     * the size in the high 16, or, from 0xFFFF bytes on, a marker followed by the size.
     */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    /**
     * Applies the options lambda (if any) to the entry's definition, as Koin's onOptions does:
     * the lambda gets the entry's {@link ProviderKey}, and the types it adds to secondaryTypes (or to
     * its services) are then indexed in the graph.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RegistrationEntry add(RegistrationEntry entry, kotlin.jvm.functions.Function1 options) {
        ProviderKey key = entry.binding.key;
        org.koin.core.module.dsl.OptionDSLKt.onOptions(entry.definition, options == null ? null
                : (kotlin.jvm.functions.Function1) bean -> {
                    options.invoke(key);
                    ((org.koin.core.definition.BeanDefinition) bean).setSecondaryTypes(key.allSecondaryTypes());
                    return kotlin.Unit.INSTANCE;
                });
        return entry;
    }

    /** The paint of a drawable. */
    public static PaintSource fromDrawable(android.graphics.drawable.Drawable drawable) {
        return new PaintSource(drawable);
    }

    /**
     * Applies options (if any) to the definition of a DI module binding (Koin's onOptions), as the
     * module body of MigrationAndSetupTask 8 registers each of its bindings.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RegisterTask register(RegisterTask task, kotlin.jvm.functions.Function1 options) {
        org.koin.core.module.dsl.OptionDSLKt.onOptions(task.definition, options);
        return task;
    }

    /** The drawable as an image the image loader hands out. */
    public static coil3.Image wrap(android.graphics.drawable.Drawable drawable) {
        return coil3.Image_androidKt.asImage(drawable);
    }
}
