/*
 * Draws a scene-based video explainer screen and tracks its playback through remembered states:
 * player, position, duration, held, started, timed-out and finished. ExplainerContent combines
 * these with the player's status and playing flows to derive "finished", "loading" and the current
 * scene index. It then launches keyed effects, stacks a background box, a player content box,
 * fade-in cover and fade-out scrim layers, a tap overlay, a spinner and a segmented progress bar.
 * ExplainerOverlay, ProgressBarSection and ExplainerIndicator are child groups fed with the same
 * sceneTimes list and with getters or setters over the parent's states. findIndexAtTime and
 * sceneTag are plain helpers for scene lookup and analytics tags.
 */
package app.core;

import android.view.View;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public abstract class ExplainerTimings {
    public static final int START_INDEX;
    public static final long DELAY_1500_MS;
    public static final long DELAY_200_MS;
    public static final long DELAY_50_MS;
    /**
     * Length of the tween that fades the cover layer out once playback has started; it is used by
     * the "video_fade_in_cover" animation below.
     */
    public static final long FADE_IN_DURATION;
    /**
     * Length of the tween that fades the scrim in once the content counts as finished; it is used
     * by the "video_fade_out_scrim" animation.
     */
    public static final long FADE_OUT_DURATION;
    public static final long DELAY_800_MS;
    public static final long DELAY_5_S;

    static {
        START_INDEX = 0;
        int marker = Delays.DEFAULT_DELAY;
        DurationUnit seconds = DurationUnit.SECONDS;
        // Built through toDuration on a Double because 1.5 seconds is not a whole number of
        // seconds; the constants below use Delay.of with whole counts.
        DELAY_1500_MS = DurationKt.toDuration(1.5, seconds);
        DurationUnit millis = DurationUnit.MILLISECONDS;
        DELAY_200_MS = Delay.of(200, millis);
        DELAY_50_MS = Delay.of(50, millis);
        FADE_IN_DURATION = Delay.of(300, millis);
        FADE_OUT_DURATION = Delay.of(600, millis);
        DELAY_800_MS = Delay.of(800, millis);
        DELAY_5_S = Delay.of(5, seconds);
    }

    public static final void ExplainerContent(List sceneTimes, long backgroundColor, Action onPlayer, Factory onFinished,
            GroupComposer composer, int changed) {
        composer.startRestartGroup(1861471501);
        // Each parameter gets its own three-bit slot in dirty: 4, 32, 256 or 2048 when the
        // composer reports it changed, and 2, 16, 128 or 1024 when it is the same. Bits passed in
        // through changed are kept by the OR.
        int dirty = changed | (composer.changedInstance(sceneTimes) ? 4 : 2)
                | (composer.changed(backgroundColor) ? 32 : 16)
                | (composer.changedInstance(onPlayer) ? 256 : 128)
                | (composer.changedInstance(onFinished) ? 2048 : 1024);
        // 0x493 masks bit 0 plus the "same" bit of all four slots. The second argument is false
        // only when bit 0 is clear and every slot reports its parameter as unchanged, for example
        // 2|16|128|1024 = 1170.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Each rememberedValue call reads the next slot in call order, so these seven state
            // blocks must run unconditionally and in this order. If they were reordered, each
            // state would pick up another state's stored value on recomposition.
            Object playerSlot = composer.rememberedValue();
            if (playerSlot == Composers.EMPTY) {
                // The player starts as null. ContentLambdas receives playerState below, and until
                // a player is stored there the status counts as empty and no player effects run.
                playerSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(playerSlot);
            }
            MutableValue playerState = (MutableValue) playerSlot;

            Object positionSlot = composer.rememberedValue();
            if (positionSlot == Composers.EMPTY) {
                positionSlot = States.mutableStateOf(Delays.box(0L));
                composer.updateRememberedValue(positionSlot);
            }
            MutableValue positionState = (MutableValue) positionSlot;

            Object durationSlot = composer.rememberedValue();
            if (durationSlot == Composers.EMPTY) {
                durationSlot = States.mutableStateOf(Delays.box(0L));
                composer.updateRememberedValue(durationSlot);
            }
            MutableValue durationState = (MutableValue) durationSlot;

            Object heldSlot = composer.rememberedValue();
            if (heldSlot == Composers.EMPTY) {
                heldSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(heldSlot);
            }
            MutableValue heldState = (MutableValue) heldSlot;

            Object startedSlot = composer.rememberedValue();
            if (startedSlot == Composers.EMPTY) {
                startedSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(startedSlot);
            }
            MutableValue startedState = (MutableValue) startedSlot;

            Object timedOutSlot = composer.rememberedValue();
            if (timedOutSlot == Composers.EMPTY) {
                timedOutSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(timedOutSlot);
            }
            MutableValue timedOutState = (MutableValue) timedOutSlot;

            Object finishedSlot = composer.rememberedValue();
            if (finishedSlot == Composers.EMPTY) {
                finishedSlot = States.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(finishedSlot);
            }
            MutableValue finishedState = (MutableValue) finishedSlot;

            // started is read once per pass. startedValue is reused later as the key of the start
            // effect.
            Boolean startedValue = (Boolean) startedState.getValue();
            boolean started = startedValue;

            AudioFocusHolder player = (AudioFocusHolder) playerState.getValue();
            ConsentStateHolder statusSource;
            // The status and playing flows are wrapped only when a player exists. Otherwise the
            // source stays null and no collection happens.
            if (player != null) {
                ConsentFlow flow = player.statusFlow;
                statusSource = new ConsentStateHolder(flow);
            } else {
                statusSource = null;
            }
            MutableValue statusState;
            // Each branch opens its own replaceable group with a distinct key. This keeps the
            // slots used by collectAsState apart from the branch without a player when the player
            // appears or goes away.
            if (statusSource == null) {
                composer.startReplaceableGroup(-1519408860);
                composer.end(false);
                statusState = null;
            } else {
                composer.startReplaceableGroup(-2127223171);
                statusState = FlowStates.collectAsState(statusSource, composer);
                composer.end(false);
            }
            PlayerStatus status;
            // A missing state or a null value falls back to EmptyValue, which the loading test
            // below treats as loading. Before any player is set, the spinner therefore shows as
            // long as nothing has finished.
            if (statusState == null || (status = (PlayerStatus) statusState.getValue()) == null) {
                status = EmptyValue.INSTANCE;
            }

            AudioFocusHolder playerForFlag = (AudioFocusHolder) playerState.getValue();
            ConsentStateHolder playingSource;
            if (playerForFlag != null) {
                ConsentFlow flow = playerForFlag.playingFlow;
                playingSource = new ConsentStateHolder(flow);
            } else {
                playingSource = null;
            }
            MutableValue playingState;
            if (playingSource == null) {
                composer.startReplaceableGroup(-1519310652);
                composer.end(false);
                playingState = null;
            } else {
                composer.startReplaceableGroup(-2127220003);
                playingState = FlowStates.collectAsState(playingSource, composer);
                composer.end(false);
            }
            boolean isPlaying;
            if (playingState != null) {
                isPlaying = (Boolean) playingState.getValue();
            } else {
                isPlaying = false;
            }

            boolean finished;
            // finished becomes true as soon as any one of five things holds: the finished flag,
            // the timed-out flag, or a status that is completed, error or closed.
            if (!(Boolean) finishedState.getValue() && !(Boolean) timedOutState.getValue()
                    && !(status instanceof CompletedStatus) && !(status instanceof ErrorStatus)
                    && !(status instanceof ClosedStatus)) {
                finished = false;
            } else {
                finished = true;
            }

            boolean isLoading;
            // Loading means the status is still empty or buffering. Any other status, including
            // the finished ones, counts as not loading.
            if (!(status instanceof EmptyValue) && !(status instanceof BufferingStatus)) {
                isLoading = false;
            } else {
                isLoading = true;
            }

            boolean listChanged = composer.changed(sceneTimes);
            Object indexSlot = composer.rememberedValue();
            // The derived index is rebuilt only when sceneTimes compares as changed. Otherwise the
            // same derived state keeps recomputing from positionState as the position moves.
            if (listChanged || indexSlot == Composers.EMPTY) {
                indexSlot = States.derivedStateOf(new ListLambdas(1, sceneTimes, positionState));
                composer.updateRememberedValue(indexSlot);
            }
            MutableValue currentIndex = (MutableValue) indexSlot;

            // The indicator gets null before playback starts and after it finishes, and only gets
            // the derived scene index in between.
            ExplainerIndicator(started && !finished ? Integer.valueOf(((Number) currentIndex.getValue()).intValue()) : null,
                    composer, 0);

            Boolean loadingKey = isLoading;
            boolean loadingChanged = composer.changedBoolean(isLoading);
            Object loadingEffect = composer.rememberedValue();
            // The effect instance is replaced whenever isLoading flips, and it is keyed on the
            // same value. Each flip restarts the coroutine that is handed timedOutState.
            if (loadingChanged || loadingEffect == Composers.EMPTY) {
                loadingEffect = new FlagEffects(isLoading, timedOutState, null, 8);
                composer.updateRememberedValue(loadingEffect);
            }
            KeywordFilter.handleEffect((CoroutineFunction) loadingEffect, composer, loadingKey);

            View view = (View) composer.consume(AndroidLocals.VIEW);
            Boolean viewKey = finished;
            // The dispose-style effect is keyed on finished and recreated when either the host
            // View instance or the finished flag changes. It is disposed and re-registered on
            // every finish transition.
            boolean viewChanged = composer.changedInstance(view) | composer.changedBoolean(finished);
            Object viewEffect = composer.rememberedValue();
            if (viewChanged || viewEffect == Composers.EMPTY) {
                viewEffect = new ViewFlagLambdas(view, finished, 6);
                composer.updateRememberedValue(viewEffect);
            }
            KeywordFilter.disposeEffect(viewKey, (Action) viewEffect, composer);

            Boolean finishedKey = finished;
            // Bits 10 to 12 hold the onFinished slot, and 2048 there means a new onFinished
            // instance arrived. The finish effect is rebuilt in that case too, not only when
            // finished flips.
            boolean finishChanged = composer.changedBoolean(finished) | (dirty & 0x1c00) == 2048;
            Object finishEffect = composer.rememberedValue();
            if (finishChanged || finishEffect == Composers.EMPTY) {
                finishEffect = new FlagEffects(finished, onFinished, null, 9);
                composer.updateRememberedValue(finishEffect);
            }
            KeywordFilter.handleEffect((CoroutineFunction) finishEffect, composer, finishedKey);

            AudioFocusHolder currentPlayer = (AudioFocusHolder) playerState.getValue();
            // The player-dependent effects exist only while a player is stored. The two group keys
            // differ so their slots are discarded together when the player is cleared.
            if (currentPlayer == null) {
                composer.startReplaceableGroup(-1517748748);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1517748747);
                boolean playerChanged = composer.changedInstance(currentPlayer);
                Object playerEffect = composer.rememberedValue();
                if (playerChanged || playerEffect == Composers.EMPTY) {
                    // Keyed on the player instance, so a new player restarts this effect. It is
                    // given startedState, the only code here that receives a handle able to change
                    // started.
                    playerEffect = new PlayerEffects(currentPlayer, startedState, null, 7);
                    composer.updateRememberedValue(playerEffect);
                }
                KeywordFilter.handleEffect((CoroutineFunction) playerEffect, composer, currentPlayer);

                boolean startedChanged = composer.changedBoolean(started) | composer.changedInstance(currentPlayer);
                Object startedEffect = composer.rememberedValue();
                if (startedChanged || startedEffect == Composers.EMPTY) {
                    // Keyed on both the player and startedValue, so the effect restarts when
                    // playback begins. It receives heldState and finishedState to act on.
                    startedEffect = new PlaybackEffect(started, currentPlayer, heldState, finishedState, null);
                    composer.updateRememberedValue(startedEffect);
                }
                KeywordFilter.sideEffectWith(currentPlayer, startedValue, (CoroutineFunction) startedEffect, composer);

                Boolean playingKey = isPlaying;
                boolean playingChanged = composer.changedInstance(currentPlayer) | composer.changedBoolean(isPlaying);
                Object playingEffect = composer.rememberedValue();
                if (playingChanged || playingEffect == Composers.EMPTY) {
                    // The second effect is keyed on the player and isPlaying. It receives
                    // positionState and durationState, which feed the scene index, overlay and
                    // progress bar.
                    playingEffect = new PlaybackEffect(currentPlayer, isPlaying, positionState, durationState, null);
                    composer.updateRememberedValue(playingEffect);
                }
                KeywordFilter.sideEffectWith(currentPlayer, playingKey, (CoroutineFunction) playingEffect, composer);
                composer.end(false);
            }

            Key fullSize = Sizing.FULL_SIZE;
            EdgeInsets rectangle = ArrayLists.RECTANGLE;
            // The root box fills the available size and paints backgroundColor with the rectangle
            // shape behind every layer that follows.
            Key background = BackgroundModifiers.background(fullSize, backgroundColor, rectangle);
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap scope = composer.currentLocalMap();
            Key materialized = ModifierMaterializer.materialize(composer, background);
            NodeConstructor factory = NodeSetters.CONSTRUCTOR;
            composer.startDefaults();
            // On first insertion a new layout node is created; on later passes the existing node
            // is reused. The setters then push the policy, locals, key hash and modifier onto it.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
            Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, scope);
            Integer boxedKeyHash = keyHash;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, boxedKeyHash);
            Updaters.apply(composer, NodeSetters.NODE_ASSERTION);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);

            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            AlignmentValue center = Alignments.CENTER;
            // The centered content box gets a remembered lambda holding onPlayer and playerState,
            // so the lambda is what connects the caller's player to this screen.
            Boxes.box(fullSize, center,
                    InterceptorRegistry.rememberLambda(431206065, new ContentLambdas(5, onPlayer, playerState), composer),
                    composer, 3126);

            // The cover targets 1 until started, then animates to 0 over 300 ms. Its box is
            // emitted only while the animated alpha is above 0, so the layer disappears from the
            // tree once the fade ends.
            float coverTarget = started ? 0.0F : 1.0F;
            MutableValue fadeIn = Animations.animateFloat(coverTarget,
                    AnimationSpecs.tween(FADE_IN_DURATION, 0L, null, 6), "video_fade_in_cover", composer, 3120, 20);
            if (((Number) fadeIn.getValue()).floatValue() > 0.0F) {
                composer.startReplaceableGroup(26485177);
                boolean fadeInChanged = composer.changed(fadeIn);
                Object fadeInAlpha = composer.rememberedValue();
                if (fadeInChanged || fadeInAlpha == Composers.EMPTY) {
                    fadeInAlpha = new AlphaLambdas(fadeIn, 4);
                    composer.updateRememberedValue(fadeInAlpha);
                }
                Boxes.box(BackgroundModifiers.background(Layers.layer(fullSize, (Action) fadeInAlpha), backgroundColor, rectangle),
                        composer, 0);
            } else {
                // An empty group with the shared key keeps start and end balanced, so the single
                // end(false) after the if/else works for both branches.
                composer.startReplaceableGroup(15505659);
            }
            composer.end(false);

            // The scrim targets 1 once finished and fades in over 600 ms over the player. While
            // not finished its value stays at 0 and no box is emitted.
            float scrimTarget = finished ? 1.0F : 0.0F;
            MutableValue fadeOut = Animations.animateFloat(scrimTarget,
                    AnimationSpecs.tween(FADE_OUT_DURATION, 0L, null, 6), "video_fade_out_scrim", composer, 3120, 20);
            if (((Number) fadeOut.getValue()).floatValue() > 0.0F) {
                composer.startReplaceableGroup(27057406);
                boolean fadeOutChanged = composer.changed(fadeOut);
                Object fadeOutAlpha = composer.rememberedValue();
                if (fadeOutChanged || fadeOutAlpha == Composers.EMPTY) {
                    fadeOutAlpha = new AlphaLambdas(fadeOut, 5);
                    composer.updateRememberedValue(fadeOutAlpha);
                }
                Boxes.box(BackgroundModifiers.background(Layers.layer(fullSize, (Action) fadeOutAlpha), backgroundColor, rectangle),
                        composer, 0);
            } else {
                composer.startReplaceableGroup(15505659);
            }
            composer.end(false);

            // The tap overlay exists only between start and finish. Its getters and setters are
            // remembered once and never rebuilt, because they reach the states through the stored
            // holders rather than copying values.
            if (started && !finished) {
                composer.startReplaceableGroup(27330764);
                Object playerGetter = composer.rememberedValue();
                if (playerGetter == Composers.EMPTY) {
                    playerGetter = new StateGetters(playerState, 5);
                    composer.updateRememberedValue(playerGetter);
                }
                Factory playerSource = (Factory) playerGetter;
                Object positionGetter = composer.rememberedValue();
                if (positionGetter == Composers.EMPTY) {
                    positionGetter = new StateGetters(positionState, 1);
                    composer.updateRememberedValue(positionGetter);
                }
                Factory positionSource = (Factory) positionGetter;
                Object positionSetter = composer.rememberedValue();
                if (positionSetter == Composers.EMPTY) {
                    positionSetter = new StateSetters(positionState, 2);
                    composer.updateRememberedValue(positionSetter);
                }
                Action onPosition = (Action) positionSetter;
                Object heldSetter = composer.rememberedValue();
                if (heldSetter == Composers.EMPTY) {
                    heldSetter = new StateSetters(heldState, 3);
                    composer.updateRememberedValue(heldSetter);
                }
                Action onHold = (Action) heldSetter;
                Object finishedGetter = composer.rememberedValue();
                if (finishedGetter == Composers.EMPTY) {
                    finishedGetter = new StateGetters(finishedState, 2);
                    composer.updateRememberedValue(finishedGetter);
                }
                ExplainerOverlay(sceneTimes, playerSource, positionSource, onPosition, onHold, (Factory) finishedGetter,
                        composer, dirty & 0xe | 0x36db0);
            } else {
                composer.startReplaceableGroup(15505659);
            }
            composer.end(false);

            // The spinner shows while loading, but never after finish, so a status that finishes
            // early hides it at once.
            if (isLoading && !finished) {
                composer.startReplaceableGroup(28002534);
                Indicators.spinner(0, 0L, composer, boxScope.align(center));
            } else {
                composer.startReplaceableGroup(15505659);
            }
            composer.end(false);

            // The progress bar is visible only while started, not held and not finished. Holding
            // through the overlay's onHold setter fades it out with the default animation spec.
            MutableValue progressBarAlpha = Animations.animateFloat(started
                    && !((Boolean) heldState.getValue()).booleanValue() && !finished ? 1.0F : 0.0F, null,
                    "progress_bar_alpha", composer, 3072, 22);
            Object progressPositionGetter = composer.rememberedValue();
            if (progressPositionGetter == Composers.EMPTY) {
                progressPositionGetter = new StateGetters(positionState, 3);
                composer.updateRememberedValue(progressPositionGetter);
            }
            Factory progressPosition = (Factory) progressPositionGetter;
            Object progressDurationGetter = composer.rememberedValue();
            if (progressDurationGetter == Composers.EMPTY) {
                progressDurationGetter = new StateGetters(durationState, 4);
                composer.updateRememberedValue(progressDurationGetter);
            }
            Factory progressDuration = (Factory) progressDurationGetter;
            Key bottom = boxScope.align(Alignments.BOTTOM_CENTER);
            WeakHashMap viewHolders = InsetsRegistry.VIEW_HOLDERS;
            InsetsValue navigationInsets = InsetsHolder.current(composer).navigationInsets;
            InsetsValue cutoutInsets = InsetsHolder.current(composer).cutoutInsets;
            // The bottom-aligned bar is padded by the combination of navigation and cutout insets,
            // so it stays clear of system bars and display cutouts.
            CombinedInsets insets = new CombinedInsets(navigationInsets, cutoutInsets);
            Key insetBottom = InsetPadding.apply(bottom, new InsetsElement(insets));
            boolean alphaChanged = composer.changed(progressBarAlpha);
            Object progressAlpha = composer.rememberedValue();
            if (alphaChanged || progressAlpha == Composers.EMPTY) {
                progressAlpha = new AlphaLambdas(progressBarAlpha, 3);
                composer.updateRememberedValue(progressAlpha);
            }
            ProgressBarSection(sceneTimes, progressPosition, progressDuration,
                    Layers.layer(insetBottom, (Action) progressAlpha), composer, dirty & 0xe | 0x1b0);
            // end(true) closes the root box node opened above. The inner conditional groups closed
            // with end(false) because they emit no node of their own.
            composer.end(true);
        } else {
            // Skipping leaves the previously emitted tree and remembered slots in place.
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdate = composer.endRestartGroup();
        // The restart block keeps the same arguments and the caller's original changed flags, so a
        // later restart of just this scope re-runs it with them.
        if (scopeUpdate != null) {
            scopeUpdate.block = new ExplainerRestart(sceneTimes, backgroundColor, onPlayer, onFinished, changed);
        }
    }

    // Index of the last entry that is not after the given time, or 0 when there is none.
    public static final int findIndexAtTime(long time, List sceneTimes) {
        // The walk starts past the last element and moves backward, so the first entry found at or
        // before time is the latest scene that has begun.
        ListIterator iterator = sceneTimes.listIterator(sceneTimes.size());
        int index = -1;
        while (iterator.hasPrevious()) {
            if (Delays.compare(Delays.raw(iterator.previous()), time) <= 0) {
                // After previous() returns element i, nextIndex() is i. For [0s, 5s, 10s] and time
                // 7s, 10s is skipped, 5s matches, and the result is 1.
                index = iterator.nextIndex();
                break;
            }
        }
        // An empty list, or a time before the first entry (for example 1s against [2s, 4s]),
        // leaves index at -1, which is reported as scene 0.
        return index < 0 ? 0 : index;
    }

    public static final void ExplainerOverlay(List sceneTimes, Factory playerSource, Factory positionSource,
            Action onPosition, Action onHold, Factory onEnd, GroupComposer composer, int changed) {
        composer.startRestartGroup(-1589918240);
        // Only sceneTimes is compared here. The other five slots come in the changed flags set by
        // the caller.
        int dirty = changed | (composer.changedInstance(sceneTimes) ? 4 : 2);
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Key fullSize = Sizing.FULL_SIZE;
            boolean listChanged = composer.changedInstance(sceneTimes);
            Object remembered = composer.rememberedValue();
            // The tap handler is rebuilt only when a new sceneTimes instance arrives. After that
            // it keeps the getters, setters and onEnd captured at that build.
            if (listChanged || remembered == Composers.EMPTY) {
                OverlayTapHandler tapHandler = new OverlayTapHandler(playerSource, sceneTimes, positionSource, onHold,
                        onPosition, onEnd);
                composer.updateRememberedValue(tapHandler);
                remembered = tapHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            Key pointerKey = Key.EMPTY;
            // The pointer-input node is keyed on sceneTimes, so gesture handling restarts with a
            // new list, matching the rebuilt handler.
            Boxes.box(fullSize.then(new PointerInputNode(sceneTimes, null, handler, 6)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new OverlayRestart(sceneTimes, playerSource, positionSource, onPosition, onHold,
                    onEnd, changed);
        }
    }

    public static final void VideoSceneEvent(int screenIndex, int sceneIndex) {
        // Sends the scene's tag as the analytics label under the "video" category, with
        // screenIndex passed through unchanged.
        Analytics.logEvent(screenIndex, 4, sceneTag(sceneIndex), "video", null);
    }

    public static final void ProgressBarSection(List sceneTimes, Factory positionSource, Factory durationSource,
            Key modifier, GroupComposer composer, int changed) {
        composer.startRestartGroup(-1380598193);
        // Only sceneTimes (bits 1 to 3) and modifier (bits 10 to 12) are compared here. The
        // position and duration getters are trusted through the caller's flags.
        int dirty = changed | (composer.changedInstance(sceneTimes) ? 4 : 2) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // The row spans the full width with 16 horizontal and 4 vertical padding. Its children
            // are spaced 8 apart.
            Key padded = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifier, 1.0F), 16.0F, 4.0F);
            RowPolicy rowPolicy = RowLayouts.rowPolicy(new SpacedArrangement(8.0F, new AlignLambda(25)),
                    Alignments.CENTER_VERTICALLY, composer, 6);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap scope = composer.currentLocalMap();
            Key materialized = ModifierMaterializer.materialize(composer, padded);
            NodeConstructor factory = NodeSetters.CONSTRUCTOR;
            composer.startDefaults();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
            Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, scope);
            Integer boxedKeyHash = keyHash;
            Updaters.set(NodeSetters.SET_KEY_HASH, composer, boxedKeyHash);
            Updaters.apply(composer, NodeSetters.NODE_ASSERTION);
            Updaters.set(NodeSetters.SET_MODIFIER, composer, materialized);
            // Position and duration are read through the getters during this pass, so the bar
            // recomposes as those states change.
            long position = Delays.raw(positionSource.invoke());
            long end = Delays.raw(durationSource.invoke());
            composer.startReplaceableGroup(-247086386);
            // The loop emits one segment per scene start, so a list of three times draws three
            // segments.
            Iterator iterator = sceneTimes.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index can turn negative only by int overflow, so this guard stops before a
                // wrapped index is used.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                long segmentStart = Delays.raw(item);
                // A segment ends where the next scene starts. The last one ends at the total
                // duration instead.
                Object next = CollectionsKt.getOrNull(sceneTimes, nextIndex);
                long segmentEnd;
                if (next != null) {
                    segmentEnd = Delays.raw(next);
                } else {
                    segmentEnd = end;
                }
                // A segment whose end is not after its start keeps a fill of 0. This covers the
                // last segment while the duration is still 0 or shorter than the last start.
                int comparison = Delays.compare(segmentEnd, segmentStart);
                float fillFraction = 0.0F;
                if (comparison > 0) {
                    long elapsedInSegment = Delays.minus(position, segmentStart);
                    long segmentDuration = Delays.minus(segmentEnd, segmentStart);
                    DurationUnit unit = Delays.toDurationUnit(elapsedInSegment);
                    DurationUnit durationUnit = Delays.toDurationUnit(segmentDuration);
                    // DurationUnit runs from finer to coarser, so this keeps the coarser of the
                    // two units. Both values are then converted with that same unit before
                    // dividing.
                    if (unit.compareTo(durationUnit) < 0) {
                        unit = durationUnit;
                    }
                    // For scenes [0s, 4s], duration 10s and position 6s, segment 0 gives 6/4 =
                    // 1.5, clamped to 1. Segment 1 gives 2/6 ≈ 0.33. A position before the start
                    // gives a negative ratio, clamped to 0.
                    fillFraction = IntMath.coerceIn((float) (Delays.convert(elapsedInSegment, unit)
                            / Delays.convert(segmentDuration, unit)), 0.0F, 1.0F);
                }
                // Every segment has weight 1 and height 4, so segments share the width equally no
                // matter how long each scene is.
                Key segment = Sizing.height(new WeightModifier(1.0F, true), 4.0F);
                LocalKey shapeKey = ThemeLocals.SHAPES;
                Key clipped = Layers.clipLayer(segment, ((ShapeSet) composer.consume(shapeKey)).cornerShape, 518143);
                LocalKey colorKey = ThemeLocals.COLORS;
                Key track = BackgroundModifiers.background(clipped, ((ColorPalette) composer.consume(colorKey)).trackColor,
                        ArrayLists.RECTANGLE);
                BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
                int segmentKeyHash = Long.hashCode(composer.compoundKeyHash);
                LocalMap segmentScope = composer.currentLocalMap();
                Key segmentMaterialized = ModifierMaterializer.materialize(composer, track);
                NodeConstructor segmentFactory = NodeSetters.CONSTRUCTOR;
                composer.startDefaults();
                if (composer.inserting) {
                    composer.createNode(segmentFactory);
                } else {
                    composer.useNode();
                }
                Updaters.set(NodeSetters.SET_MEASURE_POLICY, composer, boxPolicy);
                Updaters.set(NodeSetters.SET_LOCAL_MAP, composer, segmentScope);
                Integer boxedSegmentKeyHash = segmentKeyHash;
                Updaters.set(NodeSetters.SET_KEY_HASH, composer, boxedSegmentKeyHash);
                Updaters.apply(composer, NodeSetters.NODE_ASSERTION);
                Updaters.set(NodeSetters.SET_MODIFIER, composer, segmentMaterialized);
                // The fill is a progress-colored box whose width is the fraction of its track,
                // drawn inside the track with the same corner shape.
                Boxes.box(BackgroundModifiers.background(SizeModifiers.fillMaxWidth(Sizing.FULL_HEIGHT, fillFraction),
                        ((ColorPalette) composer.consume(colorKey)).progressColor,
                        ((ShapeSet) composer.consume(shapeKey)).cornerShape), composer, 0);
                composer.end(true);
                index = nextIndex;
            }
            // The first end closes the replaceable group around the loop. The second closes the
            // row node.
            composer.end(false);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new ProgressRestart(sceneTimes, positionSource, durationSource, modifier, changed, 6);
        }
    }

    public static final String sceneTag(int index) {
        SceneNames sceneNames = SceneNames.INSTANCE;
        // The number passed is index + 1, so scene index 0 is tagged with 1.
        return HashCombiner.append(index + 1, "value_explainer_scene_");
    }

    public static final void ExplainerIndicator(Integer value, GroupComposer composer, int changed) {
        composer.startRestartGroup(-1801592555);
        // Only value is compared, in bits 1 to 3. A result of 4 there means a new value arrived.
        int dirty = (composer.changed(value) ? 4 : 2) | changed;
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            // The displayed index is separate state that starts as null. It changes only through
            // the effect and the dispose setter below.
            Object displayedSlot = composer.rememberedValue();
            if (displayedSlot == Composers.EMPTY) {
                displayedSlot = States.mutableStateOf(null);
                composer.updateRememberedValue(displayedSlot);
            }
            MutableValue displayedIndex = (MutableValue) displayedSlot;
            // The effect is rebuilt only when value changed in this pass, and it is also keyed on
            // value. Each new scene index restarts the coroutine that updates displayedIndex.
            boolean valueChanged = (dirty & 0xe) == 4;
            Object valueEffect = composer.rememberedValue();
            if (valueChanged || valueEffect == Composers.EMPTY) {
                valueEffect = new IndicatorEffects(value, displayedIndex, null, 15);
                composer.updateRememberedValue(valueEffect);
            }
            KeywordFilter.handleEffect((CoroutineFunction) valueEffect, composer, value);
            Object disposeSlot = composer.rememberedValue();
            if (disposeSlot == Composers.EMPTY) {
                // The dispose action is keyed on a constant, so it runs only when this composable
                // leaves the tree and then applies setter 4 to displayedIndex.
                disposeSlot = new StateSetters(displayedIndex, 4);
                composer.updateRememberedValue(disposeSlot);
            }
            Action onDispose = (Action) disposeSlot;
            KeywordFilter.disposeEffect(UnitValue.INSTANCE, onDispose, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.block = new IndicatorRestart(value, changed, 15);
        }
    }
}
