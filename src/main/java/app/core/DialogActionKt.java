package app.core;

/** The case each ActionLabel takes in the checkbox rows' switch: the Pro toggle is case 15. */
public final class DialogActionKt {
    public static final int[] $SwitchMap$app$core$ActionLabel = new int[ActionLabel.values().length];

    static {
        $SwitchMap$app$core$ActionLabel[ActionLabel.PRO_TOGGLE.ordinal()] = 15;
    }

    private DialogActionKt() {
    }
}
