package dralalio.launcher.backend.reward.model;

/** A reward of the invite program as the reward service describes it: what it gives, in days of Pro. */
public final class RewardSummary {
    public final int days;

    public RewardSummary(int days) {
        this.days = days;
    }
}
