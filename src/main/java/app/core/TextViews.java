package app.core;

/** A text composable: emits a text node and updates it when its inputs change. */
public final class TextViews {
    /** What a text node holds. */
    public static final class TextNode {
        public String text;
        public long color;
        public TextAppearance style;
        public int maxLines;
    }

    private static final NodeConstructor TEXT_NODE = TextNode::new;
    private static final NodeSetter SET_TEXT = (node, value) -> ((TextNode) node).text = (String) value;
    private static final NodeSetter SET_COLOR = (node, value) -> ((TextNode) node).color = (Long) value;
    private static final NodeSetter SET_STYLE = (node, value) -> ((TextNode) node).style = (TextAppearance) value;
    private static final NodeSetter SET_MAX_LINES = (node, value) -> ((TextNode) node).maxLines = (Integer) value;

    private TextViews() {
    }

    /**
     * Shows text in color (packed; 0 takes the style's) with style. fontSize, letterSpacing and
     * lineHeight are packed text sizes (0 for the style's); maxLines 0 means no limit. changed and
     * defaults are the composer's change and default bits.
     */
    public static void text(String text, Key modifier, long color, long fontSize, Object fontStyle, long letterSpacing,
            Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextAppearance style, GroupComposer composer, int changed, int defaults) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(TEXT_NODE);
        } else {
            composer.useNode();
        }
        Updaters.set(SET_TEXT, composer, text);
        Updaters.set(SET_COLOR, composer, color);
        Updaters.set(SET_STYLE, composer, style);
        Updaters.set(SET_MAX_LINES, composer, maxLines > 0 ? maxLines : Integer.MAX_VALUE);
        composer.end(true);
    }
}
