package dralalio.launcher.niagarald;

import android.content.Context;

/** The files the Niagarald account layer keeps in the app's files directory (niagarald_data). */
public final class NiagaraldStorage {
    public final Context context;

    public NiagaraldStorage(Context context) {
        this.context = context;
    }
}
