package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The saved state of a screen manager: its active and added screens, its back stack and where it
 * stands in it, the primary screen, the results waiting for their screens and the launches
 * waiting for their results.
 */
public final class ManagerSavedState implements Parcelable {
    public static final Parcelable.Creator<ManagerSavedState> CREATOR = new TypedParcelCreator(11);

    public ArrayList<String> activeKeys;
    public ArrayList<String> addedKeys;
    public EntryState[] entries;
    public int entryIndex;
    public String primaryKey;
    public ArrayList<String> resultKeys = new ArrayList<>();
    public ArrayList<ResultState> results = new ArrayList<>();
    public ArrayList<LaunchedRequest> launchedRequests;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(activeKeys);
        dest.writeStringList(addedKeys);
        dest.writeTypedArray(entries, flags);
        dest.writeInt(entryIndex);
        dest.writeString(primaryKey);
        dest.writeStringList(resultKeys);
        dest.writeTypedList(results);
        dest.writeTypedList(launchedRequests);
    }
}
