/*
 * Packs a request to start an intent sender (the sender, the fill-in intent, and the flag mask and
 * values) into a Parcelable so it can pass through a Parcel.
 */
package app.core;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

/** A request to start an intent sender: the sender, the intent filled in, and the flags mask and values. */
public final class SenderRequest implements Parcelable {
    /**
     * Android looks up this static field, by the name CREATOR, to rebuild requests from a parcel.
     */
    public static final Parcelable.Creator<SenderRequest> CREATOR = new TypedParcelCreator(14);

    public final IntentSender intentSender;
    public final Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public SenderRequest(IntentSender intentSender, Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is sender, fill-in intent, mask, then values; the creator must read them back in
        // this same order, or the fields would be misaligned.
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}
