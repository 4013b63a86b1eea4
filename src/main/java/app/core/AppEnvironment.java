package app.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** The app's runtime environment: the IO dispatcher loads run on, and the device's users. */
public class AppEnvironment implements Environment {
    public final Context context;
    public final CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

    public AppEnvironment(Context context) {
        this.context = context;
    }

    /** The IO dispatcher, as Kotlin callers read it ({@code io}). */
    public CoroutineDispatcher getIo() {
        return ioDispatcher;
    }

    @Override
    public long getUserSerial(UserHandle user) {
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        return userManager != null ? userManager.getSerialNumberForUser(user) : -1L;
    }
}
