/*
 * Static helpers that share no state except a few public constants. They cover byte and hex
 * formatting, walking modifier-node trees and finding their coordinators, and composer-driven UI
 * functions for a label row, a tinted animation and a bound layout node. The rest are a
 * backtracking parser, icon-cache cleanup, content-resolver reads and serialization error and
 * descriptor builders. Every composer function follows the same order: open a restart group, set
 * two bits per argument to mark whether it changed, then either emit nodes or skip to the group
 * end, and finally close the group and store a lambda that re-invokes the function with the same
 * arguments.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlinx.serialization.SerializationException;

/**
 * Only static members are used; the constructor ignores its argument.
 */
public abstract class UiHelpers2 {
    public static final MarkerSymbol NULL = new MarkerSymbol("NULL", 1);
    public static final MarkerSymbol UNINITIALIZED = new MarkerSymbol("UNINITIALIZED", 1);
    public static final MarkerSymbol DONE = new MarkerSymbol("DONE", 1);
    public static final StaticLambda DEFAULT_LAMBDA = new StaticLambda(17);
    public static final Object LOCK = new Object();

    public UiHelpers2(Class c) {}

    /**
     * Sums all lengths first so the result is allocated once at its exact size, then copies each
     * array in argument order. Example: {1,2} and {3} give a length of 3 and the result [1,2,3].
     * No arguments give an empty array, a null element throws on its length, and a total above
     * Integer.MAX_VALUE wraps negative, which makes the allocation throw.
     */
    public static byte[] concatBytes(byte[]... bArr) {
        int i = 0;
        for (byte[] bArr2 : bArr) {
            i += bArr2.length;
        }
        byte[] bArr3 = new byte[i];
        int i2 = 0;
        for (byte[] bArr4 : bArr) {
            int length = bArr4.length;
            System.arraycopy(bArr4, 0, bArr3, i2, length);
            // The write offset advances by each array's length, so arrays land back to back.
            i2 += length;
        }
        return bArr3;
    }

    /**
     * Pushes the head node of each child of the node's layout node onto nodeList, walking from the
     * last child to the first. Because popNode removes from the end, later pops visit the children
     * in their original order.
     */
    public static final void forEachChild(NodeList nodeList, ModifierNode node) {
        NodeList children = coordinatorOf(node).children();
        int i = children.size - 1;
        Object[] objArr = children.items;
        // The loop only runs when the last index fits inside the backing array. An empty list
        // gives -1 here and adds nothing.
        if (i < objArr.length) {
            while (i >= 0) {
                nodeList.add((ModifierNode) ((FocusModifier) objArr[i]).nodes.head);
                i--;
            }
        }
    }

    /**
     * Reads the coordinator of the node's underlying node and returns its layoutNode. A null
     * coordinator, as on a detached node, throws the exception that StringUtils.illegalState
     * builds.
     */
    public static final FocusModifier coordinatorOf(NodeRef ref) {
        LayoutCoordinator coordinator = ((ModifierNode) ref).node.coordinator;
        if (coordinator != null) {
            return coordinator.layoutNode;
        }
        throw StringUtils.illegalState("Cannot obtain node coordinator. Is the Modifier.Node attached?");
    }

    /**
     * The attach check runs first because findCoordinator dereferences the coordinator without a
     * null check. After the lookup, the coordinator's tail must also be attached.
     */
    public static final LayoutCoordinator requireLayoutCoordinates(NodeRef ref) {
        if (!((ModifierNode) ref).node.isAttached) {
            Failures.fail("Cannot get LayoutCoordinates, Modifier.Node is not attached.");
        }
        LayoutCoordinator r = findCoordinator(ref, 2);
        if (!r.tail().isAttached) {
            Failures.fail("LayoutCoordinates is not attached.");
        }
        return r;
    }

    /**
     * Always ends by throwing a SerializationException. A null name means no class discriminator
     * was present, so the message says that no default serializer exists. Any other name gets a
     * message that repeats the subclass name three times and ends with the base name of the scope.
     */
    public static final void throwSubclassNotFound(String str, PolymorphicScope scope) {
        PolymorphicScopeImpl scopeImpl = (PolymorphicScopeImpl) scope;
        String scopeText = "in the polymorphic scope of '" + scopeImpl.baseName() + "'";
        String message;
        if (str == null) {
            message = HashCombiner.concat('.',
                    "Class discriminator was missing and no default serializers were registered ", scopeText);
        } else {
            StringBuilder builder = StringBuilders.builderOf("Serializer for subclass '", str, "' is not found ",
                    scopeText, ".\nCheck if class with serial name '");
            StringBuilders.appendAll(builder, str,
                    "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '",
                    str, "' has to be '@Serializable', and the base class '");
            message = builder.append(scopeImpl.baseName()).append("' has to be sealed and '@Serializable'.").toString();
        }
        throw new SerializationException(message);
    }

    /**
     * Emits a full-width row holding a text column with weight 1 and then contentBlock. The row is
     * styled with the shape, surface background, selection state z, minimum height and padding. In
     * the bit layout each argument has a three-bit slot, slot k sits at 6 << (3k), and within a
     * slot 2 means unchanged and 4 means changed.
     */
    public static final void drawLabelContent(String str, EdgeInsets edgeInsets, boolean z, ContentBlock contentBlock,
            Factory factory, Key key, boolean z2, LabelStyle labelStyle, GroupComposer composer, int i) {
        composer.startRestartGroup(-698813172);
        // bit flags recording which arguments changed since the last composition
        int i2;
        // A slot is compared through the composer only when the caller left its bits at zero,
        // meaning unknown. Otherwise the caller's bits are kept as they are.
        if ((i & 6) == 0) {
            i2 = (composer.changed(str) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changed(edgeInsets) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedBoolean(z) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= composer.changedInstance(contentBlock) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            i2 |= composer.changedInstance(factory) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            i2 |= composer.changed(key) ? 131072 : 65536;
        }
        if ((i & 1572864) == 0) {
            i2 |= composer.changed(null) ? 1048576 : 524288;
        }
        if ((i & 12582912) == 0) {
            i2 |= composer.changedInstance(null) ? 8388608 : 4194304;
        }
        // Marks slot 8, the z2 argument, without asking the composer.
        i2 |= 0x6000000;
        if ((i & 0x30000000) == 0) {
            i2 |= composer.changed(labelStyle) ? 536870912 : 268435456;
        }
        // Emission runs only when the composer allows it. Otherwise the else branch skips the
        // group and reuses what was emitted last time.
        if (composer.shouldExecute(i2 & 1, (i2 & 0x12492493) != 306783378)) {
            // The row modifier chain is applied from the inside out: full width, shape, surface
            // background, selectable with z, labelStyle and factory, then minimum height and
            // padding.
            Key shapedKey = ShapeModifiers.applyShape(SizeModifiers.fillMaxWidth(key, 1.0f), edgeInsets, 518143);
            LocalKey colorsLocal = ThemeLocals.COLORS;
            Key rowKey = PaddingModifiers.padding(SizeModifiers.minHeight(SelectionModifiers.selectable(
                    BackgroundModifiers.background(shapedKey,
                            ((ColorPalette) composer.consume(colorsLocal)).surfaceColor, ArrayLists.RECTANGLE),
                    z, labelStyle, factory), Dimens.MIN_ITEM_HEIGHT),
                    Dimens.HORIZONTAL_PADDING, Dimens.VERTICAL_PADDING);
            float spacing = Dimens.ITEM_SPACING;
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(spacing, new AlignLambda(25)),
                    Alignments.CENTER_VERTICALLY, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            Key materialized = ModifierMaterializer.materialize(composer, rowKey);
            NodeConstructor constructor = NodeSetters.CONSTRUCTOR;
            // A node has to be created on first insertion or reused on recomposition before the
            // setters below run, because they write to the current node.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter policySetter = NodeSetters.SET_MEASURE_POLICY;
            // Measure policy, local map, key hash, the assertion callback and then the modifier
            // are written in this order. The inner column repeats the same sequence.
            Updaters.set(policySetter, composer, rowPolicy);
            NodeSetter localMapSetter = NodeSetters.SET_LOCAL_MAP;
            Updaters.set(localMapSetter, composer, localMap);
            Integer integer = hashCode;
            NodeSetter keyHashSetter = NodeSetters.SET_KEY_HASH;
            Updaters.set(keyHashSetter, composer, integer);
            NodeCallback nodeAssertion = NodeSetters.NODE_ASSERTION;
            Updaters.apply(composer, nodeAssertion);
            NodeSetter modifierSetter = NodeSetters.SET_MODIFIER;
            Updaters.set(modifierSetter, composer, materialized);
            composer.startReplaceGroup(1385237129);
            composer.end(false);
            // The inner column takes the remaining row width (weight 1.0, fill true), so
            // contentBlock keeps only the width it measures.
            WeightModifier weight = new WeightModifier(1.0f, true);
            ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Arrangements.TOP, Alignments.START, composer, 0);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap1 = composer.currentLocalMap();
            Key materialized1 = ModifierMaterializer.materialize(composer, weight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updaters.set(policySetter, composer, columnPolicy);
            Updaters.set(localMapSetter, composer, localMap1);
            Updaters.set(keyHashSetter, composer, hashCode1);
            Updaters.apply(composer, nodeAssertion);
            Updaters.set(modifierSetter, composer, materialized1);
            TextAppearance textAppearance = ((TypeScale) composer.consume(TypeLocals.TYPE_SCALE)).bodyStyle;
            composer.startReplaceGroup(579314991);
            long textColor = ((ColorPalette) composer.consume(colorsLocal)).textColor;
            composer.end(false);
            // Passes i2 & 0xe, which is the str slot, so the text call knows whether the string
            // changed.
            TextViews.text(str, null, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textAppearance, composer,
                    i2 & 0xe, 131066);
            composer.startReplaceGroup(778981811);
            composer.end(false);
            // Closes the column node. contentBlock therefore renders as the row's second child
            // rather than inside the column.
            composer.end(true);
            // Shifting right by 9 moves contentBlock's slot (bits 10 to 12) into slot 0 for its
            // own call. For example, a changed value of 2048 becomes 4.
            contentBlock.render(composer, i2 >> 9 & 0xe);
            composer.end(true);
            z2 = true;
        } else {
            composer.skipToGroupEnd();
        }
        // The scope is null when nothing in the group can trigger recomposition. When present, the
        // lambda captures the original i so that a restart re-enters with the caller's bits.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LabelRestartLambda(str, edgeInsets, z, contentBlock, factory, key, z2, labelStyle, i);
        }
    }

    /**
     * A BitmapDrawable is returned through getBitmap without drawing. Any other drawable is
     * painted into a new ARGB_8888 bitmap of its intrinsic size. A null drawable, or any Throwable
     * during creation or drawing, yields null, and the Throwable is logged.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        try {
            int i = 1;
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // A zero or negative intrinsic width or height falls back to 48 dp in pixels. At
            // density 2.0 that is 96 px.
            int displayWidth = (int) (48.0f * Resources.getSystem().getDisplayMetrics().density);
            int intrinsicWidth = drawable.getIntrinsicWidth() <= 0 ? displayWidth : drawable.getIntrinsicWidth();
            // The height fallback reuses the width fallback, so a drawable with no intrinsic size
            // becomes a 48 dp square.
            if (drawable.getIntrinsicHeight() <= 0) {
                i = displayWidth;
            } else {
                i = drawable.getIntrinsicHeight();
            }
            Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, i, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            // Setting the bounds to the whole canvas makes the drawable fill the bitmap instead of
            // drawing at its previous bounds.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return createBitmap;
        } catch (Throwable th) {
            ErrorLogger2.log(th);
            return null;
        }
    }

    /**
     * Keeps only the low eight bits and writes the high nibble then the low nibble as uppercase
     * hex. Examples: 0xAF gives "AF", 300 (0x12C) gives "2C" and -1 gives "FF".
     */
    public static final String byteToHex(int i) {
        return "" + "0123456789ABCDEF".charAt((i >> 4) & 15) + "0123456789ABCDEF".charAt(i & 15);
    }

    /**
     * The inline executor is returned unwrapped. Any other executor is wrapped together with
     * future in a RejectionPropagatingExecutor.
     */
    public static Executor wrapExecutor(Executor executor, PendingFuture future) {
        // null check
        executor.getClass();
        if (executor == InlineExecutor.INSTANCE) {
            return executor;
        }
        return new RejectionPropagatingExecutor(executor, future, 0);
    }

    /**
     * Loads an animation composition through a cache keyed by a fixed string, tints every layer
     * with color j and draws it at size 32 inside key. Bit 1 of i says the caller supplied j. Each
     * remembered value is rebuilt only when its inputs report a change, or when its slot holds
     * Composers.EMPTY on first composition.
     */
    public static final void bindLottieCache(int i, long j, GroupComposer composer, Key key) {
        composer.startRestartGroup(1451856132);
        // Only key is compared. The value 16 marks the j slot without any comparison.
        int changed = (composer.changed(key) ? 4 : 2) | i | 16;
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            composer.startDefaults();
            // j is kept only when the caller supplied it and the stored defaults are still valid.
            // Otherwise it is replaced by the theme's accent color.
            if ((i & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                j = ((ColorPalette) composer.consume(ThemeLocals.COLORS)).accentColor;
            }
            composer.endDefaults();
            CompositionSpec spec = new CompositionSpec();
            composer.startReplaceableGroup(-1248473602);
            RetryLambda retry = new RetryLambda(3, 3, null);
            Context context = (Context) composer.consume(AndroidLocals.CONTEXT);
            composer.startReplaceableGroup(1388713953);
            boolean specChanged = composer.changed(spec);
            Object remembered = composer.rememberedValue();
            EmptyMarker empty = Composers.EMPTY;
            // The result state is created once per spec and handed to the load task, which can
            // fill it in later.
            if (specChanged || remembered == empty) {
                remembered = States.mutableStateOf(new CompositionResult());
                composer.updateRememberedValue(remembered);
            }
            MutableValue resultState = (MutableValue) remembered;
            composer.end(false);
            composer.startReplaceableGroup(1388714244);
            boolean cacheKeyChanged = composer.changed(spec) | composer.changed("__LottieInternalDefaultCacheKey__");
            Object remembered2 = composer.rememberedValue();
            if (cacheKeyChanged || remembered2 == empty) {
                // The cache lookup is remembered, so it runs again only when the spec or the cache
                // key compares as changed.
                remembered2 = UiHelpers.lookupCached(context, spec, "__LottieInternalDefaultCacheKey__");
                composer.updateRememberedValue(remembered2);
            }
            CachedComposition cached = (CachedComposition) remembered2;
            composer.end(false);
            // Launches the loading task with up to three retries, writing into resultState. The
            // draw below reads whatever value the state currently holds.
            TypefaceLoader.launch(spec, "__LottieInternalDefaultCacheKey__",
                    new LoadCompositionTask(retry, context, spec, resultState, null), composer);
            CompositionResult value = (CompositionResult) resultState.getValue();
            composer.end(false);
            ColorFilter colorFilter = LottieProperties.COLOR_FILTER;
            TintFilter tint = new TintFilter(Colors.toArgb(j));
            String[] strArr = {"**"};
            composer.startReplaceableGroup(-1788530187);
            composer.startReplaceableGroup(1613443961);
            boolean pathChanged = composer.changed(strArr);
            Object remembered3 = composer.rememberedValue();
            if (pathChanged || remembered3 == empty) {
                // Copies the path array so the remembered key does not share the array rebuilt on
                // each call.
                remembered3 = new PathKey(Arrays.copyOf(strArr, 1));
                composer.updateRememberedValue(remembered3);
            }
            PathKey pathKey = (PathKey) remembered3;
            composer.end(false);
            composer.startReplaceableGroup(1613444012);
            boolean overrideChanged = composer.changed(pathKey) | composer.changed(tint);
            Object remembered4 = composer.rememberedValue();
            // The override pairs the color-filter property with the path and tint. It is rebuilt
            // whenever the tint color, and so the TintFilter, changes.
            if (overrideChanged || remembered4 == empty) {
                remembered4 = new PropertyOverride(colorFilter, pathKey, tint);
                composer.updateRememberedValue(remembered4);
            }
            PropertyOverride[] overrides = {(PropertyOverride) remembered4};
            composer.end(false);
            composer.end(false);
            composer.startReplaceableGroup(-395574495);
            // The properties object is keyed on the hash of the override array, so any override
            // that hashes the same reuses the stored DynamicProperties.
            int hashCode = Arrays.hashCode(overrides);
            composer.startReplaceableGroup(34468001);
            boolean hashChanged = composer.changedInt(hashCode);
            Object remembered5 = composer.rememberedValue();
            if (hashChanged || remembered5 == empty) {
                remembered5 = new DynamicProperties(ArrayUtils.toList(overrides));
                composer.updateRememberedValue(remembered5);
            }
            DynamicProperties properties = (DynamicProperties) remembered5;
            composer.end(false);
            composer.end(false);
            TypefaceLoader.draw((AnimationComposition) value.getValue(), SizeModifiers.size(key, 32.0f), properties,
                    composer, 1572864);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LottieRestartLambda(i, j, key);
        }
    }

    /**
     * Writes i question marks separated by commas, with no trailing comma. Example: 3 gives
     * "?,?,?". Zero or a negative count appends nothing.
     */
    public static final void appendPlaceholders(int i, StringBuilder sb) {
        for (int i2 = 0; i2 < i; i2++) {
            sb.append("?");
            if (i2 < i - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * For each composition in list, finds the group its anchor points to and reads that group's
     * first slot. When the slot holds a RestartScope, owner is assigned to it.
     */
    public static void applySlotUpdates(SlotEditor editor, List list, ScopeOwner owner) {
        if (!list.isEmpty()) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                int i2 = editor.anchorIndex((Composition) list.get(i));
                int address = editor.groupAddress(i2);
                int slotStart = editor.slotStart(editor.groups, address);
                Object obj;
                // The group has slots only when its start lies before the slot end computed from
                // the next group's address. An empty group yields Composers.EMPTY, which is not a
                // scope and so is skipped.
                if (slotStart < editor.slotEnd(editor.groups, editor.groupAddress(i2 + 1))) {
                    obj = editor.slots[editor.dataAddress(slotStart)];
                } else {
                    obj = Composers.EMPTY;
                }
                RestartScope scope;
                if (obj instanceof RestartScope) {
                    scope = (RestartScope) obj;
                } else {
                    scope = null;
                }
                if (scope != null) {
                    scope.owner = owner;
                }
            }
        }
    }

    /**
     * Emits a layout node bound to state and key. Its root, context and policy setters come from
     * state itself. After the node closes, a remembered callback for state is registered as a side
     * effect.
     */
    public static final void bindModifierState(LayoutState state, Key key, CoroutineFunction policy,
            GroupComposer composer, int i) {
        composer.startRestartGroup(-511989831);
        int changed;
        if ((i & 6) == 0) {
            changed = (composer.changedInstance(state) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.changed(key) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            changed |= composer.changedInstance(policy) ? 256 : 128;
        }
        if (composer.shouldExecute(changed & 1, (changed & 0x93) != 146)) {
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            CompositionContext context = CompositionContexts.rememberContext(composer);
            Key materialized = ModifierMaterializer.materialize(composer, key);
            LocalMap localMap = composer.currentLocalMap();
            NodeConstructor constructor = NodeConstructor.LAYOUT_NODE;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // State-specific setters run before the shared local-map, assertion, modifier and
            // key-hash setters, all while the node is current.
            Updaters.set(state.rootSetter, composer, state);
            Updaters.set(state.contextSetter, composer, context);
            Updaters.set(state.policySetter, composer, policy);
            Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, localMap);
            Updaters.apply(composer, NodeSetters.NODE_ASSERTION);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            Integer integer = hashCode;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, integer);
            // The node is closed before the side effect so the effect is not part of the node's
            // group.
            composer.end(true);
            // Both branches open and close a replace group, each with its own key. This keeps the
            // group sequence defined whether or not the composer is skipping.
            if (!composer.skipping()) {
                composer.startReplaceGroup(-1259245908);
                boolean stateChanged = composer.changedInstance(state);
                Object remembered = composer.rememberedValue();
                // The callback is rebuilt only for a different state instance or on first
                // composition, so the side effect keeps one stable callback per state.
                if (stateChanged || remembered == Composers.EMPTY) {
                    remembered = new CallbackLambda(14, state);
                    composer.updateRememberedValue(remembered);
                }
                TypefaceLoader.sideEffect((Factory) remembered, composer);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1259187287);
                composer.end(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StateRestartLambda(state, key, policy, i);
        }
    }

    /**
     * Searches only nodes whose kindSet has bit 2. It returns the node itself if it is a
     * LayoutNodeModifier, otherwise the first one found along the delegate chain, or null.
     */
    public static final LayoutNodeModifier findDelegateOfType(ModifierNode modifierNode) {
        if ((modifierNode.kindSet & 2) != 0) {
            if (modifierNode instanceof LayoutNodeModifier) {
                return (LayoutNodeModifier) modifierNode;
            }
            if (modifierNode instanceof DelegatingModifierNode) {
                ModifierNode node = ((DelegatingModifierNode) modifierNode).delegate;
                while (node != null) {
                    if (node instanceof LayoutNodeModifier) {
                        return (LayoutNodeModifier) node;
                    }
                    // The walk goes down into a delegate only when that node delegates and also
                    // carries bit 2. Otherwise it moves to the node's child.
                    if (!(node instanceof DelegatingModifierNode) || (node.kindSet & 2) == 0) {
                        node = node.child;
                    } else {
                        node = ((DelegatingModifierNode) node).delegate;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Keeps one LayoutState per call site, created on first composition and never rebuilt, and
     * hands it to bindModifierState.
     */
    public static final void bindStateHolder(Key key, CoroutineFunction policy, GroupComposer composer, int i) {
        composer.startRestartGroup(-1298353104);
        int changed;
        if ((i & 6) == 0) {
            changed = (composer.changed(key) ? 4 : 2) | i;
        } else {
            changed = i;
        }
        if ((i & 48) == 0) {
            changed |= composer.changedInstance(policy) ? 32 : 16;
        }
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            Object remembered = composer.rememberedValue();
            // Only the empty marker is checked, so the same LayoutState persists across
            // recompositions whatever key and policy are.
            if (remembered == Composers.EMPTY) {
                remembered = new LayoutState();
                composer.updateRememberedValue(remembered);
            }
            // State takes slot 0 of the callee, so the caller's bits move up one slot. The mask
            // 1008 keeps only slots 1 and 2, which leaves state's slot at zero so the callee
            // compares it itself. Example: a changed value of 4 for key becomes 32.
            bindModifierState((LayoutState) remembered, key, policy, composer, (changed << 3) & 1008);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HolderRestartLambda(key, policy, i);
        }
    }

    /**
     * Runs a depth-first backtracking parse over an explicit stack of frames. A frame runs its
     * production's rules in order, then either finishes or pushes one frame per alternative. The
     * first frame to reach a production without alternatives at the end of the input returns its
     * state. When every branch has failed, a ParseException lists the collected errors.
     */
    public static ParseState parseAll(ParseContext context, CharSequence charSequence, ParseState initial) {
        ArrayList errors = new ArrayList<>();
        ArrayList frames = ArrayLists.arrayListOf(new ParseFrame[]{new ParseFrame(initial, context, 0)});
        nextFrame:
        while (true) {
            ParseFrame frame = (ParseFrame) ListUtils.popLast(frames);
            if (frame == null) {
                // Sorting happens only for two or more errors. A single error is reported with its
                // position and description.
                if (errors.size() > 1) {
                    ListSorter.sortWith(errors, new ErrorComparator(2));
                }
                String message;
                if (errors.size() == 1) {
                    message = "Position " + ((ParseError) errors.get(0)).position + ": "
                            + (String) ((ParseError) errors.get(0)).message.describe();
                } else {
                    // The capacity is a size hint of 33 characters per error and does not limit
                    // the length.
                    StringBuilder sb = new StringBuilder(errors.size() * 33);
                    CollectionsHelper.joinTo(errors, sb, ", ", "Errors: ", new FlowBlock(6), 56);
                    message = sb.toString();
                }
                throw new ParseException(message);
            }
            // Each frame works on its own copy of the state, so rules run in one branch cannot
            // change the state that a sibling alternative starts from.
            ParseState state = (ParseState) ((ParseState) frame.state).copy();
            int i = frame.position;
            ParseContext production = frame.production;
            Collection collection = production.rules;
            List list = production.alternatives;
            int size = collection.size();
            int i2 = 0;
            while (i2 < size) {
                Object result = ((ParseRule) production.rules.get(i2)).apply(state, charSequence, i);
                // An Integer result is the new input position and moves on to the next rule. A
                // ParseError records the failure and abandons only this frame, and the loop
                // resumes with the next stacked frame.
                if (result instanceof Integer) {
                    i = ((Number) result).intValue();
                    i2++;
                    continue;
                }
                if (result instanceof ParseError) {
                    errors.add((ParseError) result);
                    continue nextFrame;
                }
                ParseFailures.reportUnexpected("Unexpected parse result: ", result);
                return null;
            }
            if (list.isEmpty()) {
                // A leaf production succeeds only when it has consumed every character. Stopping
                // short records an END_OF_INPUT error at the position reached.
                if (i == charSequence.length()) {
                    return state;
                }
                errors.add(new ParseError(i, ErrorKind.END_OF_INPUT));
                continue;
            }
            // Alternatives are pushed last to first, so popLast tries the first alternative first.
            for (int index = list.size() - 1; index >= 0; index--) {
                frames.add(new ParseFrame(state, (ParseContext) list.get(index), i));
            }
        }
    }

    /**
     * Returns composition unchanged when it is not null. A null value goes to Checks.fail and then
     * Unreachable.raise.
     */
    public static final Composition requireConsistent(Composition composition) {
        if (composition != null) {
            return composition;
        }
        Checks.fail("Inconsistent composition");
        Unreachable.raise();
        return null;
    }

    public static final boolean areEqual(long j, long j2) {
        if (j == j2) {
            return true;
        }
        return false;
    }

    /**
     * Rounds each edge separately with Math.round, which rounds halves upward. Examples: 1.5 gives
     * 2, -1.5 gives -1 and 2.4 gives 2.
     */
    public static final RoundRect roundRectToIntRect(FloatBounds bounds) {
        return new RoundRect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    /**
     * Deletes the regular, non-hidden files in the icon cache directory. When str is non-empty,
     * NameFilter narrows the candidates first, and any file whose name appears in list is kept.
     * Any Throwable is logged and stops the cleanup.
     */
    public static void clearIconCache(Context context, ArrayList list, String str) {
        try {
            File cacheDir = getIconCacheDir(context);
            File[] files;
            if (TextUtils.isEmpty(str)) {
                files = cacheDir.listFiles();
            } else {
                files = cacheDir.listFiles(new NameFilter(str));
            }
            // Copies into a LinkedList because the fixed-size list returned by Arrays.asList does
            // not support iterator removal. A null listing throws here and is caught below.
            List<File> linkedList = new LinkedList<File>(Arrays.asList(files));
            Iterator iterator = linkedList.iterator();
            while (iterator.hasNext()) {
                File file = (File) iterator.next();
                boolean skip;
                if (!file.isDirectory() && !file.isHidden()) {
                    skip = false;
                } else {
                    skip = true;
                }
                if (skip || list.contains(file.getName())) {
                    iterator.remove();
                }
            }
            for (File file2 : linkedList) {
                // The result of delete is ignored, so a file that cannot be removed is silently
                // left in place.
                file2.delete();
            }
        } catch (Throwable th) {
            ErrorLogger2.log(th);
        }
    }

    /**
     * Removes and returns the last node, which makes nodeList a stack for forEachChild. A null or
     * empty list returns null.
     */
    public static final ModifierNode popNode(NodeList nodeList) {
        if (nodeList != null) {
            int size = nodeList.size;
            if (size != 0) {
                size--;
                return (ModifierNode) nodeList.removeAt(size);
            }
        }
        return null;
    }

    /**
     * Builds one descriptor element per enum constant. An element takes its name from strArr at
     * the same index, or from the constant's name when that entry is null or missing. Example:
     * constants A and B with strArr {"x"} give the elements "x" and "B". Annotations are likewise
     * taken per index when present.
     */
    public static final EnumSerializer createEnumDescriptor(String str, Enum[] enumArr, String[] strArr, Annotation[][] annotationArr) {
        DescriptorBuilder builder = new DescriptorBuilderImpl(str, enumArr.length);
        int i = 0;
        for (Enum enumR : enumArr) {
            int i2 = i + 1;
            String str2 = (String) ArrayUtils.getOrNull(i, strArr);
            if (str2 == null) {
                str2 = enumR.name();
            }
            builder.addElement(str2, false);
            Annotation[] annotationArr2 = (Annotation[]) ArrayUtils.getOrNull(i, annotationArr);
            if (annotationArr2 != null) {
                for (Annotation annotation : annotationArr2) {
                    builder.addAnnotation(annotation);
                }
            }
            i = i2;
        }
        EnumSerializer serializer = new EnumSerializer(str, enumArr);
        serializer.descriptor = builder;
        return serializer;
    }

    /**
     * Returns the node's coordinator. The one exception is when the node is that coordinator's
     * tail and kind i includes self in traversal; then the wrapped coordinator is returned.
     */
    public static final LayoutCoordinator findCoordinator(NodeRef ref, int i) {
        LayoutCoordinator coordinator = ((ModifierNode) ref).node.coordinator;
        if (coordinator.tail() != ref || !NodeKinds.includeSelfInTraversal(i)) {
            return coordinator;
        }
        return coordinator.wrapped;
    }

    /**
     * Goes through coordinatorOf, so a detached node throws there before the owner is read.
     */
    public static final Owner requireOwner(NodeRef ref) {
        Owner owner = coordinatorOf(ref).owner;
        if (owner != null) {
            return owner;
        }
        throw StringUtils.illegalState("This node does not have an owner.");
    }

    /**
     * Any SecurityException, NullPointerException or SQLiteException from the query is logged,
     * leaving the cursor null so nothing happens. The action runs only for a cursor with at least
     * one row.
     */
    public static final void queryAndRead(ContentResolver contentResolver, Uri uri, String[] strArr, String str, Action action) throws IOException {
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(uri, strArr, null, null, str);
        } catch (SecurityException e) {
            ErrorLogger.log(e);
        } catch (NullPointerException e2) {
            ErrorLogger.log(e2);
        } catch (SQLiteException e3) {
            ErrorLogger.log(e3);
        }
        if (cursor != null) {
            try {
                if (cursor.getCount() != 0) {
                    action.invoke(cursor);
                }
            } catch (Throwable e) {
                StreamHelper.closeFinally(cursor, e);
                throw e;
            }
            cursor.close();
        }
    }

    /**
     * mkdirs creates any missing parents, and its result is ignored. The same File is returned
     * whether or not the directory exists afterwards.
     */
    public static File getIconCacheDir(Context context) {
        File file = new File(context.getFilesDir(), "sesame_lib/icon_cache");
        file.mkdirs();
        return file;
    }

    /**
     * Returns the exception without throwing it. Example: 0xA0 and "map" give "Expected map, but
     * found A0".
     */
    public static final CborDecodingException cborDecodingError(int i, String str) {
        return new CborDecodingException(StringUtils.builderOf("Expected ", str, ", but found ")
                .append(byteToHex(i)).toString());
    }

    /**
     * The first two corner arguments are large only for index 0, and the last two are large only
     * for the last index. Example with count 3: index 0 gives large, large, small, small; index 1
     * gives all small; index 2 gives small, small, large, large. A single item gets all four
     * corners large.
     */
    public static final EdgeInsets shapeForIndex(ListItemPosition position) {
        return CornerShapes.rounded(position.index == 0 ? Dimens.LARGE_CORNER : Dimens.SMALL_CORNER, position.index == 0 ? Dimens.LARGE_CORNER : Dimens.SMALL_CORNER, position.index == position.count - 1 ? Dimens.LARGE_CORNER : Dimens.SMALL_CORNER, position.index == position.count - 1 ? Dimens.LARGE_CORNER : Dimens.SMALL_CORNER);
    }

    /**
     * Passes when toIndex does not exceed size, so (5, 5) is allowed. (6, 5) reports an
     * out-of-bounds message with both values.
     */
    public static final void checkToIndex(int i, int i2) {
        if (i <= i2) {
            return;
        }
        IndexErrors.outOfBounds(Messages.format(i, i2, "toIndex (", ") is greater than size (", ")."));
    }

}
