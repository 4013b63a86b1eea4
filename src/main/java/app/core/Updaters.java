package app.core;

import java.util.Objects;

/** Updates the current node of a composer (Compose's Updater). */
public final class Updaters {
    private Updaters() {
    }

    /** Applies setter with value when the node is new or value differs from the last one applied. */
    public static void set(NodeSetter setter, GroupComposer composer, Object value) {
        if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** Runs callback on the node every time the group is applied. */
    public static void apply(GroupComposer composer, NodeCallback callback) {
        composer.apply(null, (node, value) -> callback.run(node));
    }
}
