package app.core;

/**
 * A screen of the onboarding navigation as its destination lambda receives it (LambdaDispatcher
 * 2): its content is shown inside the screen's frame ({@link #wrapContent}).
 */
public final class ScreenFrame {
    /** The frame the screen's content is shown in; null shows it as it is. */
    public final ToggleStep frame;

    public ScreenFrame(ToggleStep frame) {
        this.frame = frame;
    }

    /** content inside the screen's frame: the frame invoked with content as its argument. */
    public Object wrapContent(ToggleStep content) {
        return frame == null ? content : new ToggleStep(content.key, true, new FramedContent(frame, content));
    }

    /** The frame's content lambda, invoked with the composer and the changed bits. */
    private static final class FramedContent implements CoroutineFunction {
        private final ToggleStep frame;
        private final ToggleStep content;

        FramedContent(ToggleStep frame, ToggleStep content) {
            this.frame = frame;
            this.content = content;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            frame.apply(content, (UiComposer) composer, ((Number) changed).intValue());
            return UnitValue.INSTANCE;
        }
    }
}
