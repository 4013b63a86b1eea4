/*
 * Captures the nine arguments of one UiHelpers2.drawLabelContent call so the composer can repeat
 * it on recomposition. invoke passes them back unchanged, together with the composer it is given,
 * and ignores its second argument.
 */
package app.core;

import kotlin.Unit;

/** Re-runs UiHelpers2.drawLabelContent with its arguments when its scope is invalidated. */
public final class LabelRestartLambda implements CoroutineFunction {
    private final String text;
    private final EdgeInsets shape;
    private final boolean selected;
    private final ContentBlock content;
    private final Factory onClick;
    private final Key modifier;
    private final boolean enabled;
    private final LabelStyle role;
    /**
     * This is the caller's change mask, passed back unchanged except for bit 0.
     */
    private final int changed;

    public LabelRestartLambda(String text, EdgeInsets shape, boolean selected, ContentBlock content, Factory onClick,
            Key modifier, boolean enabled, LabelStyle role, int changed) {
        this.text = text;
        this.shape = shape;
        this.selected = selected;
        this.content = content;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.role = role;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        // Bit 0 forces the body to run again.
        UiHelpers2.drawLabelContent(text, shape, selected, content, onClick, modifier, enabled, role,
                (GroupComposer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
