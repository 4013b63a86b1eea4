package app.core;

/**
 * A running settle (fling or spring) animation as each frame sees it (Compose's AnimationScope):
 * the value now ({@link #progress}), the velocity vector ({@link #offset}, a value through
 * target's mapper), whether it still runs ({@link #active}) and what stops it ({@link #onStop}).
 */
public final class SettleAnimation {
    public final MutableValue progress;
    public final SettleTarget target;
    public Object offset;
    public final MutableValue active;
    public final Factory onStop;

    public SettleAnimation(MutableValue progress, SettleTarget target, Object offset, MutableValue active, Factory onStop) {
        this.progress = progress;
        this.target = target;
        this.offset = offset;
        this.active = active;
        this.onStop = onStop;
    }
}
