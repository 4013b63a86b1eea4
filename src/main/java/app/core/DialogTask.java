package app.core;

import kotlin.coroutines.Continuation;

import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

/**
 * The work of dialogs and dialog rows, built as {@code new DialogTask(first, second, third, null,
 * kind)}. Kind 9: the row of a vote that became an icon opens that icon on the voting page. Kind
 * 10: signs in to the account (first the {@link AccountController}, then the user id and token)
 * while the loading dialog shows. Kind 13: redeems the gift of the invite program (first the
 * {@link InviteController}, then the {@link UserAccount} and the {@link RewardSummary}).
 */
public final class DialogTask extends SuspendLambdaBase implements CoroutineFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public int label;

    public DialogTask(Object first, Object second, Object third, Continuation completion, int kind) {
        super(2, completion);
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new DialogTask(first, second, third, completion, kind);
    }

    @Override
    public Object invoke(Object receiver, Object completion) {
        return ((DialogTask) create((Continuation) completion, receiver)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 9:
                ResultUtils.throwOnFailure(result);
                ((VotingNavigator) second).openIcon(((AppVoteRecord) third).appId);
                return UnitValue.INSTANCE;
            case 10:
                ResultUtils.throwOnFailure(result);
                ((AccountController) first).signIn((String) second, (String) third);
                return UnitValue.INSTANCE;
            case 13:
                switch (label) {
                    case 0: {
                        ResultUtils.throwOnFailure(result);
                        label = 1;
                        Object redeemed = ((InviteController) first).redeem((UserAccount) second, (RewardSummary) third, this);
                        if (redeemed == CoroutineState.COROUTINE_SUSPENDED) {
                            return redeemed;
                        }
                        return UnitValue.INSTANCE;
                    }
                    case 1:
                        ResultUtils.throwOnFailure(result);
                        return UnitValue.INSTANCE;
                    default:
                        throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                }
            default:
                throw new IllegalStateException("No dialog task " + kind);
        }
    }
}
