package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The composition runtime of the launcher's composed screens (ComposeFragment), in its plainest
 * form: each {@link #compose} runs the screen's content from the top, and the composer keeps what
 * the content remembers in a tree of groups, so a group keeps its slots while the content passes
 * it again under the same key and loses them (its effects are cancelled or disposed) when it is
 * left out. Nothing is skipped: states are read afresh on every pass. Launched effects run in
 * {@link #scope}, side effects after the pass, and the Android views the layout nodes host are
 * shown in {@link #host}.
 */
public final class SlotComposer extends ComposeContext {
    /** The key of a node group. */
    private static final int NODE_KEY = 125;

    private static final class Group {
        final int key;
        final List<Object> slots = new ArrayList<>();
        final List<Group> children = new ArrayList<>();
        Object node;

        Group(int key) {
            this.key = key;
        }
    }

    private static final class Frame {
        final Group group;
        final boolean inserting;
        final long keyHash;
        int slot;
        int child;
        boolean skipped;

        Frame(Group group, boolean inserting, long keyHash) {
            this.group = group;
            this.inserting = inserting;
            this.keyHash = keyHash;
        }
    }

    /** A running launched effect: its keys and its job. */
    private static final class LaunchedEffect {
        final Object[] keys;
        Job job;

        LaunchedEffect(Object[] keys) {
            this.keys = keys;
        }
    }

    public final CoroutineScope scope;
    public final FrameLayout host;
    private final LocalMap locals;
    private final Group root = new Group(0);
    private final ArrayDeque<Frame> frames = new ArrayDeque<>();
    private final List<Function0> sideEffects = new ArrayList<>();

    public SlotComposer(CoroutineScope scope, FrameLayout host) {
        this.scope = scope;
        this.host = host;
        java.util.Map<LocalKey, Object> values = new java.util.HashMap<>();
        values.put(AndroidLocals.CONTEXT, host.getContext());
        values.put(AndroidLocals.VIEW, host);
        // The screen's density and font scale, as the platform provides them (Compose's LocalDensity).
        android.util.DisplayMetrics metrics = host.getResources().getDisplayMetrics();
        float fontScale = host.getResources().getConfiguration().fontScale;
        values.put(Locals.localDensity, new DensityInfo(metrics.density));
        values.put(Locals.localFloatSource, new FloatSource() {
            @Override
            public float getValue() {
                return metrics.density;
            }

            @Override
            public float getScale() {
                return fontScale;
            }
        });
        this.locals = new LocalMap(values);
    }

    /** Runs content (composer, changed bits) once from the top, then the side effects it recorded. */
    public void compose(Function2<Object, Object, Object> content) {
        Frame top = new Frame(root, root.children.isEmpty() && root.slots.isEmpty(), 0);
        frames.push(top);
        inserting = top.inserting;
        compoundKeyHash = 0;
        content.invoke(this, 1);
        frames.pop();
        trim(top);
        List<Function0> effects = new ArrayList<>(sideEffects);
        sideEffects.clear();
        for (Function0 effect : effects) {
            effect.invoke();
        }
        showViews();
    }

    /** Leaves the whole composition: every effect is cancelled or disposed. */
    public void dispose() {
        for (Group child : root.children) {
            dispose(child);
        }
        root.children.clear();
        disposeSlots(root.slots);
        root.slots.clear();
        host.removeAllViews();
    }

    private void startGroup(int key) {
        Frame parent = frames.peek();
        List<Group> children = parent.group.children;
        Group group;
        boolean created = false;
        if (parent.child < children.size() && children.get(parent.child).key == key) {
            group = children.get(parent.child);
        } else {
            group = new Group(key);
            created = true;
            if (parent.child < children.size()) {
                dispose(children.set(parent.child, group));
            } else {
                children.add(group);
            }
        }
        parent.child++;
        Frame frame = new Frame(group, parent.inserting || created, Long.rotateLeft(parent.keyHash, 3) ^ key);
        frames.push(frame);
        inserting = frame.inserting;
        compoundKeyHash = frame.keyHash;
    }

    private void trim(Frame frame) {
        if (frame.skipped) {
            return;
        }
        List<Group> children = frame.group.children;
        while (children.size() > frame.child) {
            dispose(children.remove(children.size() - 1));
        }
        List<Object> slots = frame.group.slots;
        if (slots.size() > frame.slot) {
            List<Object> left = new ArrayList<>(slots.subList(frame.slot, slots.size()));
            slots.subList(frame.slot, slots.size()).clear();
            disposeSlots(left);
        }
    }

    private void dispose(Group group) {
        for (Group child : group.children) {
            dispose(child);
        }
        disposeSlots(group.slots);
    }

    /** Cancels the launched effects and runs the dispose actions (DisposableEffect's) in slots. */
    private static void disposeSlots(List<Object> slots) {
        for (Object slot : slots) {
            if (slot instanceof LaunchedEffect && ((LaunchedEffect) slot).job != null) {
                ((LaunchedEffect) slot).job.cancel(null);
            } else if (slot instanceof Object[] && ((Object[]) slot).length == 1 && ((Object[]) slot)[0] instanceof Function0) {
                ((Function0) ((Object[]) slot)[0]).invoke();
            }
        }
    }

    /** Shows the views hosted by layout nodes, in composition order. */
    private void showViews() {
        List<View> views = new ArrayList<>();
        collectViews(root, views);
        for (int i = host.getChildCount() - 1; i >= 0; i--) {
            if (!views.contains(host.getChildAt(i))) {
                host.removeViewAt(i);
            }
        }
        for (View view : views) {
            if (view.getParent() == null) {
                host.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

    private static void collectViews(Group group, List<View> views) {
        if (group.node instanceof LayoutNodeData && ((LayoutNodeData) group.node).view != null) {
            views.add(((LayoutNodeData) group.node).view);
        }
        for (Group child : group.children) {
            collectViews(child, views);
        }
    }

    private Object currentNode() {
        for (Frame frame : frames) {
            if (frame.group.node != null) {
                return frame.group.node;
            }
        }
        return null;
    }

    @Override
    public void startRestartGroup(int key) {
        startGroup(key);
    }

    /** No scope: a change is picked up by the next pass from the top. */
    @Override
    public RestartScope endRestartGroup() {
        end(false);
        return null;
    }

    @Override
    public void startReplaceGroup(int key) {
        startGroup(key);
    }

    @Override
    public void startReplaceableGroup(int key) {
        startGroup(key);
    }

    @Override
    public void end(boolean isNode) {
        Frame frame = frames.pop();
        trim(frame);
        Frame parent = frames.peek();
        inserting = parent.inserting;
        compoundKeyHash = parent.keyHash;
    }

    @Override
    public void startDefaults() {
        startGroup(NODE_KEY);
    }

    @Override
    public void endDefaults() {
        end(false);
    }

    @Override
    public boolean defaultsInvalid() {
        return true;
    }

    @Override
    public void skipToGroupEnd() {
        frames.peek().skipped = true;
    }

    @Override
    public boolean skipping() {
        return false;
    }

    @Override
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return true;
    }

    @Override
    public boolean changed(Object value) {
        Object previous = rememberedValue();
        if (previous != Composers.EMPTY && Objects.equals(previous, value)) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    @Override
    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    @Override
    public boolean changedInt(int value) {
        return changed(value);
    }

    @Override
    public boolean changedLong(long value) {
        return changed(value);
    }

    @Override
    public boolean changedInstance(Object value) {
        Object previous = rememberedValue();
        if (previous != Composers.EMPTY && previous == value) {
            return false;
        }
        updateRememberedValue(value);
        return true;
    }

    /**
     * The value remembered in the next slot. In a group being inserted there is none yet: the
     * marker is given and the value remembered next takes the slot.
     */
    @Override
    public Object rememberedValue() {
        Frame frame = frames.peek();
        if (frame.inserting) {
            return Composers.EMPTY;
        }
        List<Object> slots = frame.group.slots;
        if (frame.slot >= slots.size()) {
            slots.add(Composers.EMPTY);
        }
        return slots.get(frame.slot++);
    }

    /** Remembers value in the slot just read, or, in a group being inserted, in a new slot. */
    @Override
    public void updateRememberedValue(Object value) {
        Frame frame = frames.peek();
        if (frame.inserting) {
            frame.group.slots.add(value);
            frame.slot++;
        } else {
            frame.group.slots.set(frame.slot - 1, value);
        }
    }

    @Override
    public Object consume(LocalKey key) {
        return locals.get(key);
    }

    @Override
    public LocalMap currentLocalMap() {
        return locals;
    }

    @Override
    public CompositionContext buildContext() {
        return new CompositionContext(locals);
    }

    @Override
    public void startReusableNode() {
        startGroup(NODE_KEY);
    }

    @Override
    public void createNode(NodeConstructor constructor) {
        frames.peek().group.node = constructor.create();
    }

    @Override
    public void useNode() {
    }

    @Override
    public void apply(Object value, NodeSetter setter) {
        setter.set(currentNode(), value);
    }

    @Override
    public void recordSideEffect(Function0 effect) {
        sideEffects.add(effect);
    }

    /** Starts block once the pass is applied, unless it runs already with the same keys. */
    @Override
    public void launchedEffect(Object[] keys, Function2 block) {
        Object previous = rememberedValue();
        if (previous instanceof LaunchedEffect && Arrays.equals(((LaunchedEffect) previous).keys, keys)) {
            return;
        }
        if (previous instanceof LaunchedEffect && ((LaunchedEffect) previous).job != null) {
            ((LaunchedEffect) previous).job.cancel(null);
        }
        LaunchedEffect effect = new LaunchedEffect(keys);
        updateRememberedValue(effect);
        sideEffects.add(() -> {
            effect.job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
            return kotlin.Unit.INSTANCE;
        });
    }
}
