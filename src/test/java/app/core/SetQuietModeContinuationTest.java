/*
 * Checks that SetQuietModeContinuation with UserType.WORK and no explicit value flips the quiet
 * mode of the managed profile and leaves the calling user's alone. Its body is run synchronously
 * by calling invokeSuspend directly with Unit. This happens twice, each time on a fresh
 * ProfileHost, so the second run shows the toggle goes back.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SetQuietModeContinuationTest {

    /** Without an explicit value, every work profile's quiet mode flips; the launcher's own user is left alone. */
    @Test
    public void togglesWorkProfiles() {
        Context context = RuntimeEnvironment.getApplication();
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        int me = Process.myUserHandle().getIdentifier();
        // Registers user 10 as a managed profile of the current user on the UserManager shadow.
        Shadows.shadowOf(userManager).addProfile(me, 10, "Work", android.content.pm.UserInfo.FLAG_MANAGED_PROFILE);
        // Builds the handle from a uid: each Android user owns a block of 100000 uids, so 10 *
        // 100000 is user 10's first uid.
        UserHandle work = UserHandle.getUserHandleForUid(10 * 100000);

        // Called straight rather than through a coroutine, so the change is in place when the call
        // returns.
        new SetQuietModeContinuation(new ProfileHost(context), UserType.WORK, null, null).invokeSuspend(Unit.INSTANCE);
        assertTrue(userManager.isQuietModeEnabled(work));
        assertFalse(userManager.isQuietModeEnabled(Process.myUserHandle()));

        // Quiet mode was turned on by the first run, so this run turns it off.
        new SetQuietModeContinuation(new ProfileHost(context), UserType.WORK, null, null).invokeSuspend(Unit.INSTANCE);
        assertFalse(userManager.isQuietModeEnabled(work));
    }
}
