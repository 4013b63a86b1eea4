package app.core;

import android.view.View;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.WeakHashMap;

/**
 * Timing constants and composables for the explainer video screen: playback state, cover and scrim
 * fades, tap overlay and segmented progress bar.
 */
public abstract class ExplainerTimings {
    public static final int START_INDEX;
    public static final long DELAY_1500_MS;
    public static final long DELAY_200_MS;
    public static final long DELAY_50_MS;
    public static final long FADE_IN_DURATION;
    public static final long FADE_OUT_DURATION;
    public static final long DELAY_800_MS;
    public static final long DELAY_5_S;

    static {
        START_INDEX = 0;
        int marker = Delays.DEFAULT_DELAY;
        DurationUnit seconds = DurationUnit.SECONDS;
        // 1.5 s is not a whole number of seconds, so it goes through the double overload.
        DELAY_1500_MS = Support.durationOfDouble(1.5, seconds);
        DurationUnit millis = DurationUnit.MILLISECONDS;
        DELAY_200_MS = Support.durationOf(200, millis);
        DELAY_50_MS = Support.durationOf(50, millis);
        // The cover fades out over 300 ms once playback starts.
        FADE_IN_DURATION = Support.durationOf(300, millis);
        // The scrim fades in over 600 ms once the screen counts as finished.
        FADE_OUT_DURATION = Support.durationOf(600, millis);
        DELAY_800_MS = Support.durationOf(800, millis);
        DELAY_5_S = Support.durationOf(5, seconds);
    }

    /**
     * Scene start times are expected in ascending order, because both the scene index and the
     * progress segments depend on it.
     */
    public static final void ExplainerContent(List sceneTimes, long backgroundColor, Action onPlayer, Factory onFinished,
            Composer composer, int changed) {
        composer.startGroup(1861471501);
        // Each parameter gets a 3-bit field: sceneTimes at bits 1-3 (4 changed, 2 same),
        // backgroundColor at 4-6, onPlayer at 7-9 and onFinished at 10-12.
        int dirty = changed | (composer.changedInstance(sceneTimes) ? 4 : 2)
                | (composer.changedValue(backgroundColor) ? 32 : 16)
                | (composer.changedInstance(onPlayer) ? 256 : 128)
                | (composer.changedInstance(onFinished) ? 2048 : 1024);
        // 0x493 masks bit 0 plus the low bit of each field. 1170 means all four parameters report
        // "same" and nothing forces a run, so only then is the body skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            // Remembered slots are read back strictly in call order. Reordering these blocks or
            // making any of them conditional hands each one another block's state.
            Object playerSlot = composer.rememberedValue();
            if (playerSlot == Markers.EMPTY) {
                playerSlot = FlowDispatch.mutableStateOf(null);
                composer.updateRemembered(playerSlot);
            }
            MutableState playerState = (MutableState) playerSlot;

            Object positionSlot = composer.rememberedValue();
            if (positionSlot == Markers.EMPTY) {
                positionSlot = FlowDispatch.mutableStateOf(new Delays(0L));
                composer.updateRemembered(positionSlot);
            }
            MutableState positionState = (MutableState) positionSlot;

            Object durationSlot = composer.rememberedValue();
            if (durationSlot == Markers.EMPTY) {
                durationSlot = FlowDispatch.mutableStateOf(new Delays(0L));
                composer.updateRemembered(durationSlot);
            }
            MutableState durationState = (MutableState) durationSlot;

            Object heldSlot = composer.rememberedValue();
            if (heldSlot == Markers.EMPTY) {
                heldSlot = FlowDispatch.mutableStateOf(Boolean.FALSE);
                composer.updateRemembered(heldSlot);
            }
            MutableState heldState = (MutableState) heldSlot;

            Object startedSlot = composer.rememberedValue();
            if (startedSlot == Markers.EMPTY) {
                startedSlot = FlowDispatch.mutableStateOf(Boolean.FALSE);
                composer.updateRemembered(startedSlot);
            }
            StateHolder startedState = (MutableState) startedSlot;

            Object timedOutSlot = composer.rememberedValue();
            if (timedOutSlot == Markers.EMPTY) {
                timedOutSlot = FlowDispatch.mutableStateOf(Boolean.FALSE);
                composer.updateRemembered(timedOutSlot);
            }
            StateHolder timedOutState = (MutableState) timedOutSlot;

            Object finishedSlot = composer.rememberedValue();
            if (finishedSlot == Markers.EMPTY) {
                finishedSlot = FlowDispatch.mutableStateOf(Boolean.FALSE);
                composer.updateRemembered(finishedSlot);
            }
            MutableState finishedState = (MutableState) finishedSlot;

            Boolean startedValue = (Boolean) startedState.getValue();
            boolean started = startedValue;

            AudioFocusHolder player = (AudioFocusHolder) playerState.getValue();
            ConsentStateHolder statusSource;
            // With no player yet, the status and playing flows are absent, so status falls back to
            // EmptyValue below and isPlaying to false.
            if (player != null) {
                ConsentFlow flow = player.statusFlow;
                statusSource = new ConsentStateHolder(flow);
            } else {
                statusSource = null;
            }
            StateHolder statusState;
            if (statusSource == null) {
                // The two branches use different group keys, so the derived-state slot is added or
                // removed cleanly when the player appears or goes away.
                composer.startReplaceableGroup(-1519408860);
                composer.endReplaceableGroup(false);
                statusState = null;
            } else {
                composer.startReplaceableGroup(-2127223171);
                statusState = FlowDispatch.derivedValue(statusSource, composer);
                composer.endReplaceableGroup(false);
            }
            PlayerStatus status;
            // A missing player or a null status is treated as EmptyValue, which counts as loading.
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
            StateHolder playingState;
            if (playingSource == null) {
                composer.startReplaceableGroup(-1519310652);
                composer.endReplaceableGroup(false);
                playingState = null;
            } else {
                composer.startReplaceableGroup(-2127220003);
                playingState = FlowDispatch.derivedValue(playingSource, composer);
                composer.endReplaceableGroup(false);
            }
            boolean isPlaying;
            if (playingState != null) {
                isPlaying = (Boolean) playingState.getValue();
            } else {
                isPlaying = false;
            }

            boolean finished;
            // Any one of these ends the screen: the explicit finished flag, the loading timeout
            // flag, or a completed, error or closed status.
            if (!(Boolean) finishedState.getValue() && !(Boolean) timedOutState.getValue()
                    && !(status instanceof CompletedStatus) && !(status instanceof ErrorStatus)
                    && !(status instanceof ClosedStatus)) {
                finished = false;
            } else {
                finished = true;
            }

            boolean isLoading;
            // Loading covers both "no status yet" and buffering.
            if (!(status instanceof EmptyValue) && !(status instanceof BufferingStatus)) {
                isLoading = false;
            } else {
                isLoading = true;
            }

            boolean listChanged = composer.changed(sceneTimes);
            Object indexSlot = composer.rememberedValue();
            // The derived index is rebuilt when the list changes, so it never keeps reading an old
            // list. It re-evaluates on its own when positionState changes.
            if (listChanged || indexSlot == Markers.EMPTY) {
                indexSlot = FlowDispatch.derivedStateOf(new ListLambdas(1, sceneTimes, positionState));
                composer.updateRemembered(indexSlot);
            }
            StateHolder currentIndex = (StateHolder) indexSlot;

            // The indicator gets null before playback starts and after it finishes.
            ExplainerIndicator(started && !finished ? Integer.valueOf(((Number) currentIndex.getValue()).intValue()) : null,
                    composer, 0);

            Boolean loadingKey = isLoading;
            boolean loadingChanged = composer.changedFlag(isLoading);
            Object loadingEffect = composer.rememberedValue();
            // This effect is keyed on isLoading, so it restarts each time loading flips on or off.
            // It is the only place here that receives timedOutState.
            if (loadingChanged || loadingEffect == Markers.EMPTY) {
                loadingEffect = new FlagEffects(isLoading, timedOutState, null, 8);
                composer.updateRemembered(loadingEffect);
            }
            KeywordFilter.handleEffect((CoroutineFunction) loadingEffect, composer, loadingKey);

            View view = (View) composer.consume(ViewLocals.LOCAL_VIEW);
            Boolean viewKey = finished;
            // This block reruns when either the hosting view or the finished flag changes.
            boolean viewChanged = composer.changedInstance(view) | composer.changedFlag(finished);
            Object viewEffect = composer.rememberedValue();
            if (viewChanged || viewEffect == Markers.EMPTY) {
                viewEffect = new ViewFlagLambdas(view, finished, 6);
                composer.updateRemembered(viewEffect);
            }
            KeywordFilter.disposeEffect(viewKey, (Action) viewEffect, composer);

            Boolean finishedKey = finished;
            // The 0x1c00 field equal to 2048 means onFinished itself changed, so the effect is
            // rebuilt and never calls an older callback.
            boolean finishChanged = composer.changedFlag(finished) | (dirty & 0x1c00) == 2048;
            Object finishEffect = composer.rememberedValue();
            if (finishChanged || finishEffect == Markers.EMPTY) {
                finishEffect = new FlagEffects(finished, onFinished, null, 9);
                composer.updateRemembered(finishEffect);
            }
            KeywordFilter.handleEffect((CoroutineFunction) finishEffect, composer, finishedKey);

            AudioFocusHolder currentPlayer = (AudioFocusHolder) playerState.getValue();
            // The effects that depend on the player exist only while one is set. The keys differ
            // so the two shapes of the group never get mixed up.
            if (currentPlayer == null) {
                composer.startReplaceableGroup(-1517748748);
                composer.endReplaceableGroup(false);
            } else {
                composer.startReplaceableGroup(-1517748747);
                boolean playerChanged = composer.changedInstance(currentPlayer);
                Object playerEffect = composer.rememberedValue();
                if (playerChanged || playerEffect == Markers.EMPTY) {
                    playerEffect = new PlayerEffects(currentPlayer, startedState, null, 7);
                    composer.updateRemembered(playerEffect);
                }
                KeywordFilter.handleEffect((CoroutineFunction) playerEffect, composer, currentPlayer);

                boolean startedChanged = composer.changedFlag(started) | composer.changedInstance(currentPlayer);
                Object startedEffect = composer.rememberedValue();
                if (startedChanged || startedEffect == Markers.EMPTY) {
                    // The started effect is relaunched when started flips or the player instance
                    // changes. It is the one given heldState and finishedState.
                    startedEffect = new PlaybackEffect(started, currentPlayer, heldState, finishedState, null);
                    composer.updateRemembered(startedEffect);
                }
                KeywordFilter.sideEffectWith(currentPlayer, startedValue, (CoroutineFunction) startedEffect, composer);

                Boolean playingKey = isPlaying;
                boolean playingChanged = composer.changedInstance(currentPlayer) | composer.changedFlag(isPlaying);
                Object playingEffect = composer.rememberedValue();
                if (playingChanged || playingEffect == Markers.EMPTY) {
                    // The effect that writes positionState and durationState restarts on every
                    // play/pause change and on a new player.
                    playingEffect = new PlaybackEffect(currentPlayer, isPlaying, positionState, durationState, null);
                    composer.updateRemembered(playingEffect);
                }
                KeywordFilter.sideEffectWith(currentPlayer, playingKey, (CoroutineFunction) playingEffect, composer);
                composer.endReplaceableGroup(false);
            }

            FillModifier fullSize = Sizing.FULL_SIZE;
            ShapeSpec rectangle = Defaults.RECTANGLE;
            Modifier background = Backgrounds.background(fullSize, backgroundColor, rectangle);
            BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            RecomposeScope scope = composer.getCurrentRecomposeScope();
            Modifier materialized = Materializer.materialize(composer, background);
            NodeFactory factory = ComposeUiNode.Constructor;
            // A node is created on first insertion and reused on later passes. The property
            // setters after it apply in both cases.
            composer.startDefaults();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Support.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy);
            Support.set(ComposeUiNode.SetLocals, composer, scope);
            Integer boxedKeyHash = keyHash;
            Support.set(ComposeUiNode.SetKeyHash, composer, boxedKeyHash);
            Support.runUpdate(composer, ComposeUiNode.KeyHashCallback);
            Support.set(ComposeUiNode.SetModifier, composer, materialized);

            BoxScopeImpl boxScope = BoxScopeImpl.INSTANCE;
            AlignmentValue center = Alignments.CENTER;
            ResultUtils.render(fullSize, center,
                    InterceptorRegistry.rememberLambda(431206065, new ContentLambdas(5, onPlayer, playerState), composer),
                    composer, 3126);

            // The cover starts opaque and fades to 0 after start. It stops being drawn once its
            // alpha reaches 0.
            float coverTarget = started ? 0.0F : 1.0F;
            StateHolder fadeIn = Animations.animateFloat(coverTarget,
                    AnimationSpecs.tween(FADE_IN_DURATION, 0L, null, 6), "video_fade_in_cover", composer, 3120, 20);
            if (((Number) fadeIn.getValue()).floatValue() > 0.0F) {
                composer.startReplaceableGroup(26485177);
                boolean fadeInChanged = composer.changed(fadeIn);
                Object fadeInAlpha = composer.rememberedValue();
                if (fadeInChanged || fadeInAlpha == Markers.EMPTY) {
                    fadeInAlpha = new AlphaLambdas(fadeIn, 4);
                    composer.updateRemembered(fadeInAlpha);
                }
                Boxes.box(Backgrounds.background(Layers.layer(fullSize, (Action) fadeInAlpha), backgroundColor, rectangle),
                        composer, 0);
            } else {
                // Empty branches still open a group, so every endReplaceableGroup below has a
                // matching start.
                composer.startReplaceableGroup(15505659);
            }
            composer.endReplaceableGroup(false);

            // The scrim fades from 0 to 1 when finished turns true. It stays out of the tree while
            // its alpha is 0.
            float scrimTarget = finished ? 1.0F : 0.0F;
            StateHolder fadeOut = Animations.animateFloat(scrimTarget,
                    AnimationSpecs.tween(FADE_OUT_DURATION, 0L, null, 6), "video_fade_out_scrim", composer, 3120, 20);
            if (((Number) fadeOut.getValue()).floatValue() > 0.0F) {
                composer.startReplaceableGroup(27057406);
                boolean fadeOutChanged = composer.changed(fadeOut);
                Object fadeOutAlpha = composer.rememberedValue();
                if (fadeOutChanged || fadeOutAlpha == Markers.EMPTY) {
                    fadeOutAlpha = new AlphaLambdas(fadeOut, 5);
                    composer.updateRemembered(fadeOutAlpha);
                }
                Boxes.box(Backgrounds.background(Layers.layer(fullSize, (Action) fadeOutAlpha), backgroundColor, rectangle),
                        composer, 0);
            } else {
                composer.startReplaceableGroup(15505659);
            }
            composer.endReplaceableGroup(false);

            // The tap overlay exists only while playback has started and not finished.
            if (started && !finished) {
                composer.startReplaceableGroup(27330764);
                Object playerGetter = composer.rememberedValue();
                // The getters and setters are created once per slot and never replaced, so the
                // overlay always sees the same instances.
                if (playerGetter == Markers.EMPTY) {
                    playerGetter = new StateGetters(playerState, 5);
                    composer.updateRemembered(playerGetter);
                }
                Factory playerSource = (Factory) playerGetter;
                Object positionGetter = composer.rememberedValue();
                if (positionGetter == Markers.EMPTY) {
                    positionGetter = new StateGetters(positionState, 1);
                    composer.updateRemembered(positionGetter);
                }
                Factory positionSource = (Factory) positionGetter;
                Object positionSetter = composer.rememberedValue();
                if (positionSetter == Markers.EMPTY) {
                    positionSetter = new StateSetters(positionState, 2);
                    composer.updateRemembered(positionSetter);
                }
                Action onPosition = (Action) positionSetter;
                Object heldSetter = composer.rememberedValue();
                if (heldSetter == Markers.EMPTY) {
                    heldSetter = new StateSetters(heldState, 3);
                    composer.updateRemembered(heldSetter);
                }
                Action onHold = (Action) heldSetter;
                Object finishedGetter = composer.rememberedValue();
                if (finishedGetter == Markers.EMPTY) {
                    finishedGetter = new StateGetters(finishedState, 2);
                    composer.updateRemembered(finishedGetter);
                }
                ExplainerOverlay(sceneTimes, playerSource, positionSource, onPosition, onHold, (Factory) finishedGetter,
                        composer, dirty & 0xe | 0x36db0);
            } else {
                composer.startReplaceableGroup(15505659);
            }
            composer.endReplaceableGroup(false);

            // The spinner is hidden once finished, even while status is still buffering or empty.
            if (isLoading && !finished) {
                composer.startReplaceableGroup(28002534);
                Indicators.spinner(0, 0L, composer, boxScope.align(center));
            } else {
                composer.startReplaceableGroup(15505659);
            }
            composer.endReplaceableGroup(false);

            // The progress bar fades out while the viewer holds the overlay, before playback
            // starts, and after it finishes. No explicit animation spec is passed here.
            StateHolder progressBarAlpha = Animations.animateFloat(started
                    && !((Boolean) heldState.getValue()).booleanValue() && !finished ? 1.0F : 0.0F, null,
                    "progress_bar_alpha", composer, 3072, 22);
            Object progressPositionGetter = composer.rememberedValue();
            if (progressPositionGetter == Markers.EMPTY) {
                progressPositionGetter = new StateGetters(positionState, 3);
                composer.updateRemembered(progressPositionGetter);
            }
            Factory progressPosition = (Factory) progressPositionGetter;
            Object progressDurationGetter = composer.rememberedValue();
            if (progressDurationGetter == Markers.EMPTY) {
                progressDurationGetter = new StateGetters(durationState, 4);
                composer.updateRemembered(progressDurationGetter);
            }
            Factory progressDuration = (Factory) progressDurationGetter;
            Modifier bottom = boxScope.align(Alignments.BOTTOM_CENTER);
            WeakHashMap viewHolders = InsetsRegistry.VIEW_HOLDERS;
            InsetsValue navigationInsets = InsetsHolder.current(composer).navigationInsets;
            InsetsValue cutoutInsets = InsetsHolder.current(composer).cutoutInsets;
            // The bar is padded by both the navigation bar and display cutout insets, so neither
            // covers it.
            CombinedInsets insets = new CombinedInsets(navigationInsets, cutoutInsets);
            Modifier insetBottom = InsetPadding.apply(bottom, new InsetsElement(insets));
            boolean alphaChanged = composer.changed(progressBarAlpha);
            Object progressAlpha = composer.rememberedValue();
            if (alphaChanged || progressAlpha == Markers.EMPTY) {
                progressAlpha = new AlphaLambdas(progressBarAlpha, 3);
                composer.updateRemembered(progressAlpha);
            }
            ProgressBarSection(sceneTimes, progressPosition, progressDuration,
                    Layers.layer(insetBottom, (Action) progressAlpha), composer, dirty & 0xe | 0x1b0);
            // true closes the box node opened above.
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // On restart the same arguments and the original changed bits are passed back in.
            scopeUpdate.updateScope = new ExplainerRestart(sceneTimes, backgroundColor, onPlayer, onFinished, changed);
        }
    }

    // Index of the last entry that is not after the given time, or 0 when there is none.
    public static final int findIndexAtTime(long time, List sceneTimes) {
        // Walking backwards stops at the last entry not after time. After previous(), nextIndex()
        // is that entry's own index.
        ListIterator iterator = sceneTimes.listIterator(sceneTimes.size());
        int index = -1;
        while (iterator.hasPrevious()) {
            if (Delays.compare(((Delays) iterator.previous()).rawValue, time) <= 0) {
                index = iterator.nextIndex();
                break;
            }
        }
        return index < 0 ? 0 : index;
    }

    public static final void ExplainerOverlay(List sceneTimes, Factory playerSource, Factory positionSource,
            Action onPosition, Action onHold, Factory onEnd, Composer composer, int changed) {
        composer.startGroup(-1589918240);
        int dirty = changed | (composer.changedInstance(sceneTimes) ? 4 : 2);
        // 0x12493 covers bit 0 and the low bit of all six fields. The body is skipped only when
        // every field reports "same" (74898) and no run is forced.
        if (composer.shouldExecute(dirty & 1, (0x12493 & dirty) != 74898)) {
            Modifier fullSize = Sizing.FULL_SIZE;
            boolean listChanged = composer.changedInstance(sceneTimes);
            Object remembered = composer.rememberedValue();
            // The tap handler is rebuilt only for a new list instance. Its other inputs are
            // captured once, because the caller remembers them once.
            if (listChanged || remembered == Markers.EMPTY) {
                OverlayTapHandler tapHandler = new OverlayTapHandler(playerSource, sceneTimes, positionSource, onHold,
                        onPosition, onEnd);
                composer.updateRemembered(tapHandler);
                remembered = tapHandler;
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) remembered;
            PointerKey pointerKey = PointerDefaults.INSTANCE;
            // sceneTimes is the pointer-input key, so gesture handling restarts with a new list.
            Boxes.box(fullSize.then(new PointerInputNode(sceneTimes, null, handler, 6)), composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new OverlayRestart(sceneTimes, playerSource, positionSource, onPosition, onHold,
                    onEnd, changed);
        }
    }

    public static final void VideoSceneEvent(int screenIndex, int sceneIndex) {
        // The scene tag is numbered from 1, so sceneIndex 0 logs as scene 1.
        ScreenLogger.logScreen(ScreenLogger.INSTANCE, screenIndex, sceneTag(sceneIndex), 4, "video", 16);
    }

    public static final void ProgressBarSection(List sceneTimes, Factory positionSource, Factory durationSource,
            Modifier modifier, Composer composer, int changed) {
        composer.startGroup(-1380598193);
        // Only sceneTimes (bits 1-3) and modifier (bits 10-12) are compared. The position and
        // duration sources are read during composition instead.
        int dirty = changed | (composer.changedInstance(sceneTimes) ? 4 : 2) | (composer.changed(modifier) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Modifier padded = Paddings.symmetric(Sizing.fillWidth(modifier, 1.0F), 16.0F, 4.0F);
            RowPolicy rowPolicy = Rows.measurePolicy(new SpacedArrangement(8.0F, new ArrangementLambdas(25)),
                    Alignments.CENTER_VERTICALLY, composer, 6);
            int keyHash = Long.hashCode(composer.compositeKeyHash);
            RecomposeScope scope = composer.getCurrentRecomposeScope();
            Modifier materialized = Materializer.materialize(composer, padded);
            NodeFactory factory = ComposeUiNode.Constructor;
            composer.startDefaults();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Support.set(ComposeUiNode.SetMeasurePolicy, composer, rowPolicy);
            Support.set(ComposeUiNode.SetLocals, composer, scope);
            Integer boxedKeyHash = keyHash;
            Support.set(ComposeUiNode.SetKeyHash, composer, boxedKeyHash);
            Support.runUpdate(composer, ComposeUiNode.KeyHashCallback);
            Support.set(ComposeUiNode.SetModifier, composer, materialized);
            // Reading both sources here ties this group's updates to whatever state they read.
            long position = ((Delays) positionSource.invoke()).rawValue;
            long end = ((Delays) durationSource.invoke()).rawValue;
            composer.startReplaceableGroup(-247086386);
            Iterator iterator = sceneTimes.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // The index can go negative only if the count wraps past Integer.MAX_VALUE. That
                // case throws.
                if (index < 0) {
                    Defaults.throwIndexOverflow();
                    throw null;
                }
                long segmentStart = ((Delays) item).rawValue;
                Delays next = (Delays) CollectionsHelper.getOrNull(sceneTimes, nextIndex);
                long segmentEnd;
                // Each segment ends where the next scene starts. The last one ends at the total
                // duration.
                if (next != null) {
                    segmentEnd = next.rawValue;
                } else {
                    segmentEnd = end;
                }
                int comparison = Delays.compare(segmentEnd, segmentStart);
                float fillFraction = 0.0F;
                // A segment with zero or negative length stays empty, which also avoids dividing
                // by zero.
                if (comparison > 0) {
                    long elapsedInSegment = Delays.minus(position, segmentStart);
                    long segmentDuration = Delays.minus(segmentEnd, segmentStart);
                    // Both spans are divided in the larger of their two units, so the ratio
                    // compares like with like.
                    DurationUnit unit = Delays.toDurationUnit(elapsedInSegment);
                    DurationUnit durationUnit = Delays.toDurationUnit(segmentDuration);
                    if (unit.compareTo(durationUnit) < 0) {
                        unit = durationUnit;
                    }
                    // Example: start 10 s, end 20 s, position 14 s gives 4/10 = 0.4. A position
                    // before the start clamps to 0, and one past the end clamps to 1.
                    fillFraction = IntMath.coerceIn((float) (Delays.convert(elapsedInSegment, unit)
                            / Delays.convert(segmentDuration, unit)), 0.0F, 1.0F);
                }
                // Every segment has weight 1, so all scenes get equal width whatever their length.
                // The height is 4.
                Modifier segment = Sizing.height(new WeightElement(1.0F, true), 4.0F);
                LocalKey shapeKey = ShapeLocals.KEY;
                Modifier clipped = Layers.clipLayer(segment, ((ShapeSet) composer.consume(shapeKey)).cornerShape, 518143);
                LocalKey colorKey = ColorLocals.KEY;
                Modifier track = Backgrounds.background(clipped, ((ColorSet) composer.consume(colorKey)).trackColor,
                        Defaults.RECTANGLE);
                BoxPolicy boxPolicy = Boxes.measurePolicy(Alignments.TOP_START, false);
                int segmentKeyHash = Long.hashCode(composer.compositeKeyHash);
                RecomposeScope segmentScope = composer.getCurrentRecomposeScope();
                Modifier segmentMaterialized = Materializer.materialize(composer, track);
                NodeFactory segmentFactory = ComposeUiNode.Constructor;
                composer.startDefaults();
                if (composer.inserting) {
                    composer.createNode(segmentFactory);
                } else {
                    composer.useNode();
                }
                Support.set(ComposeUiNode.SetMeasurePolicy, composer, boxPolicy);
                Support.set(ComposeUiNode.SetLocals, composer, segmentScope);
                Integer boxedSegmentKeyHash = segmentKeyHash;
                Support.set(ComposeUiNode.SetKeyHash, composer, boxedSegmentKeyHash);
                Support.runUpdate(composer, ComposeUiNode.KeyHashCallback);
                Support.set(ComposeUiNode.SetModifier, composer, segmentMaterialized);
                // The progress fill takes fillFraction of the track's width and reuses the track's
                // corner shape.
                Boxes.box(Backgrounds.background(Sizing.fillWidth(Sizing.FULL_HEIGHT, fillFraction),
                        ((ColorSet) composer.consume(colorKey)).progressColor,
                        ((ShapeSet) composer.consume(shapeKey)).cornerShape), composer, 0);
                // true closes this segment's node. The list group itself is closed after the loop.
                composer.endReplaceableGroup(true);
                index = nextIndex;
            }
            composer.endReplaceableGroup(false);
            composer.endReplaceableGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new ProgressRestart(sceneTimes, positionSource, durationSource, modifier, changed, 6);
        }
    }

    public static final String sceneTag(int index) {
        SceneNames sceneNames = SceneNames.INSTANCE;
        return HashCombiner.append(index + 1, "value_explainer_scene_");
    }

    public static final void ExplainerIndicator(Integer value, Composer composer, int changed) {
        composer.startGroup(-1801592555);
        int dirty = (composer.changed(value) ? 4 : 2) | changed;
        // Only value is a parameter. Its "same" bit with bit 0 clear lets the body skip.
        if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object displayedSlot = composer.rememberedValue();
            if (displayedSlot == Markers.EMPTY) {
                displayedSlot = FlowDispatch.mutableStateOf(null);
                composer.updateRemembered(displayedSlot);
            }
            MutableState displayedIndex = (MutableState) displayedSlot;
            // This uses the dirty bits rather than a fresh comparison, so a change the caller
            // reported also relaunches the effect.
            boolean valueChanged = (dirty & 0xe) == 4;
            Object valueEffect = composer.rememberedValue();
            if (valueChanged || valueEffect == Markers.EMPTY) {
                valueEffect = new IndicatorEffects(value, displayedIndex, null, 15);
                composer.updateRemembered(valueEffect);
            }
            // The effect is keyed on value, so each new index, or null, restarts it with
            // displayedIndex.
            KeywordFilter.handleEffect((CoroutineFunction) valueEffect, composer, value);
            Object disposeSlot = composer.rememberedValue();
            if (disposeSlot == Markers.EMPTY) {
                disposeSlot = new StateSetters(displayedIndex, 4);
                composer.updateRemembered(disposeSlot);
            }
            Action onDispose = (Action) disposeSlot;
            // Keyed on a constant, so this runs only when the indicator leaves the composition.
            KeywordFilter.disposeEffect(UnitValue.INSTANCE, onDispose, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope = new IndicatorRestart(value, changed, 15);
        }
    }
}
