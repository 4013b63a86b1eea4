/*
 * Builds padding by handing "padding" and the horizontal and vertical dp to key.then.
 */
package app.core;

/** Padding modifiers (dp). */
public final class PaddingModifiers {
    private PaddingModifiers() {
    }

    public static Key padding(Key key, float horizontal, float vertical) {
        return key.then("padding", horizontal, vertical);
    }
}
