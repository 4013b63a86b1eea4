/*
 * Coroutine body that sets quiet mode for every profile of one user type. invoke builds a fresh
 * copy through create, with the same host, type and flag, and runs invokeSuspend once.
 * invokeSuspend throws SetQuietModeException when the host has no profiles. Otherwise it walks the
 * profile handles and sends a quiet-mode request for each handle whose type matches.
 */
package app.core;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.os.UserHandle;
import android.os.UserManager;

import dralalio.launcher.item_info.SetQuietModeException;

import java.util.ArrayList;

public final class SetQuietModeContinuation extends SuspendLambdaBase implements CoroutineFunction {
    public final ProfileHost userManagerHolder;
    /**
     * When non-null, TRUE or FALSE is applied to every matching profile as given.
     */
    public final Boolean enabled;
    public final UserType profile;

    public SetQuietModeContinuation(ProfileHost profileHost, UserType userType, Boolean bool, Continuation completion) {
        super(2, completion);
        this.userManagerHolder = profileHost;
        this.profile = userType;
        this.enabled = bool;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The arguments arrive as (scope, continuation), and create receives them in the opposite
        // order.
        SetQuietModeContinuation continuation = (SetQuietModeContinuation) create((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = UnitValue.INSTANCE;
        // The value returned by invokeSuspend is ignored, so invoke returns Unit once the body
        // finishes.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object obj) {
        return new SetQuietModeContinuation(userManagerHolder, profile, enabled, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the resumed value carries a failure, it is rethrown before any profile is touched.
        ResultUtils.throwOnFailure(obj);
        ProfileHost profileHost = userManagerHolder;
        UserManager userManager = profileHost.userManager;

        if (!profileHost.hasProfiles()) {
            throw new SetQuietModeException("No user profile found", null, 2);
        }

        ArrayList profiles = profileHost.getProfiles();
        int size = profiles.size();
        int i = 0;
        // Profiles of other types are skipped. Each matching profile gets its own request, so with
        // a null flag one quiet profile is woken while another active one is silenced.
        while (i < size) {
            Object next = profiles.get(i);
            i++;
            UserHandle userHandle = (UserHandle) next;
            if (profileHost.getUserType(userHandle) == profile) {
                Boolean bool = enabled;
                // Without an explicit value the current quiet mode of the profile is toggled.
                userManager.requestQuietModeEnabled(bool != null ? bool.booleanValue() : !userManager.isQuietModeEnabled(userHandle), userHandle);
            }
        }

        Unit unit = UnitValue.INSTANCE;

        return unit;
    }
}
