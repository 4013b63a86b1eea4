package app.core;

/**
 * Helpers shared by font loading and Compose drawing code.
 */
public abstract class TypefaceLoader {
    /** The code points of text, in order (a surrogate pair is one). */
    public static java.util.ArrayList<CodePoint> toCodePoints(String text) {
        java.util.ArrayList<CodePoint> codePoints = new java.util.ArrayList<>(text.length());
        for (int pos = 0; pos < text.length(); ) {
            int codePoint = text.codePointAt(pos);
            codePoints.add(new CodePoint(codePoint));
            pos += Character.charCount(codePoint);
        }
        return codePoints;
    }

    /** Packs a width and a height (in dp) into one long, width in the high 32 bits. */
    public static long packSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    /** Runs block while key1 and key2 stay the same (Compose's LaunchedEffect). */
    public static void launch(Object key1, Object key2, kotlin.jvm.functions.Function2 block, GroupComposer composer) {
        composer.launchedEffect(new Object[]{key1, key2}, block);
    }

    /** Runs effect each time the composition is applied (Compose's SideEffect). */
    public static void sideEffect(Factory effect, GroupComposer composer) {
        composer.recordSideEffect(effect);
    }

    /** What an animation node holds. */
    public static final class AnimationNode {
        public AnimationComposition composition;
        public Key modifier;
        public DynamicProperties properties;
    }

    /**
     * Draws composition (nothing while it is null) in modifier's bounds with properties applied
     * (lottie-compose's LottieAnimation).
     */
    public static void draw(AnimationComposition composition, Key modifier, DynamicProperties properties,
            GroupComposer composer, int changed) {
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(AnimationNode::new);
        } else {
            composer.useNode();
        }
        Updaters.set((node, value) -> ((AnimationNode) node).composition = (AnimationComposition) value, composer, composition);
        Updaters.set((node, value) -> ((AnimationNode) node).modifier = (Key) value, composer, modifier);
        Updaters.set((node, value) -> ((AnimationNode) node).properties = (DynamicProperties) value, composer, properties);
        composer.end(true);
    }

    /** The value of a Kotlin Result as a function returning one hands it over, or null for a failure. */
    public static Object getOrNull(Object result) {
        return result instanceof kotlin.Result.Failure ? null : result;
    }
}
