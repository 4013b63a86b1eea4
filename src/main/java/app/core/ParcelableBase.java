package app.core;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the Play services records that write themselves as a SafeParcel.
 */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
