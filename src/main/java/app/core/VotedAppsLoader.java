/*
 * Turns the controller's votes into a coroutine result: invoke makes a fresh loader bound to the
 * caller's continuation and runs its body at once, which copies the vote list without ever
 * suspending.
 */
package app.core;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

/** Loads the apps the user voted for (suspend lambda; gives a list of their vote records). */
public final class VotedAppsLoader extends SuspendLambdaBase implements CoroutineFunction {
    public final VotingController controller;
    public final VotingNavigator navigator;

    public VotedAppsLoader(VotingController controller, VotingNavigator navigator, Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new VotedAppsLoader(controller, navigator, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // A copy, so the returned list does not change when the controller's votes are added to
        // later.
        return new ArrayList<>(controller.votes);
    }
}
