/*
 * Emits box layout nodes into a composition. measurePolicy chooses the measure policy. Each box
 * call creates a node on insertion or reuses the current one, then sets its policy, local map,
 * materialized modifier and key hash. The box without content is a restart group that can skip
 * when its modifier is unchanged.
 */
package app.core;

/** Box layouts (Compose's Box). */
public final class Boxes {
    /** The policy of a box without content. */
    private static final BoxPolicy EMPTY_BOX = new BoxPolicy(Alignments.TOP_START, false);
    private static final BoxPolicy DEFAULT_BOX = new BoxPolicy(Alignments.TOP_START, false);
    private static final BoxPolicy DEFAULT_PROPAGATING_BOX = new BoxPolicy(Alignments.TOP_START, true);

    private Boxes() {
    }

    /** The policy for children placed by alignment; the top-start ones are shared. */
    public static BoxPolicy measurePolicy(AlignmentValue alignment, boolean propagateMinConstraints) {
        // Top-start boxes get the shared instances, so nothing is allocated for them. Any other
        // alignment gets a fresh policy, equal to any other policy with the same fields.
        if (alignment.equals(Alignments.TOP_START)) {
            return propagateMinConstraints ? DEFAULT_PROPAGATING_BOX : DEFAULT_BOX;
        }
        return new BoxPolicy(alignment, propagateMinConstraints);
    }

    /** A box whose content (invoked with the composer and changed bits) is placed by alignment. */
    public static void box(Key modifier, AlignmentValue alignment, CoroutineFunction content, GroupComposer composer,
            int changed) {
        composer.startReplaceableGroup(733328855);
        BoxPolicy policy = measurePolicy(alignment, false);
        // The composition's long compound key hash is folded to an int and stored on the node
        // below.
        int keyHash = Long.hashCode(composer.compoundKeyHash);
        LocalMap locals = composer.currentLocalMap();
        Key materialized = ModifierMaterializer.materialize(composer, modifier);
        composer.startReusableNode();
        // On insertion a new node is built from the constructor; otherwise the node already in the
        // slot is reused.
        if (composer.inserting) {
            composer.createNode(NodeSetters.CONSTRUCTOR);
        } else {
            composer.useNode();
        }
        Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
        Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, locals);
        Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
        Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
        // The content's own changed bits sit above the box's three parameters.
        content.invoke(composer, (changed >> 9) & 14);
        composer.end(true);
        composer.end(false);
    }

    /** A box without content: a layout node that only draws its modifier. */
    public static void box(Key modifier, GroupComposer composer, int changed) {
        composer.startRestartGroup(-211209833);
        // Bit value 4 marks the modifier as changed and 2 as equal, ORed into the caller's bits.
        // For example, changed 0 with an equal modifier gives dirty 2.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2);
        // The second argument is false only when the low two bits are exactly 2, as in the
        // equal-modifier example.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            Key materialized = ModifierMaterializer.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeSetters.CONSTRUCTOR);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, EMPTY_BOX);
            Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, locals);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, keyHash);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, its block reruns this call with the same modifier and with bit
        // 1 ORed into changed.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (c, ignored) -> {
                box(modifier, (GroupComposer) c, changed | 1);
                return UnitValue.INSTANCE;
            };
        }
    }
}
