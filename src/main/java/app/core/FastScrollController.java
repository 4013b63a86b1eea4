/*
 * Drives an alphabet fast-scroll strip beside a list: a press on the letter column tracks the
 * finger, picks the section under it, scrolls the list to that section's position and moves a
 * round handle beside the finger. onTouchEvent records the touch, updateOffsetFromFraction
 * computes the sideways bulge that getSectionOffset turns into per-letter displacement,
 * advanceHandle slides the track, getSectionIndexAt picks the section and scrollToSelected scrolls
 * the list and schedules updateTask. refresh recomputes letter layout, gesture bounds, rest
 * position and the published scrollbar region whenever sections, insets or width change.
 * finishDrag clears the shared drag state (isDragging, lastSectionIndex, currentSection, dragMode)
 * and starts the fade-out.
 */
package app.core;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.dynamicanimation.animation.FloatValueHolder;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.scrollbar.ScrollbarHandle;
import dralalio.launcher.scrollbar.ScrollbarView;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.ui.HomeListLayoutManager;

import java.util.HashMap;
import java.util.List;

import kotlin.time.DurationUnit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Alphabet fast scrollbar for the home list.
 */
public final class FastScrollController extends AlphabetScrollbar implements ScrollbarDelegate, ScrollSourceListener {

    public static final FastScrollControllerCompanion Companion = new FastScrollControllerCompanion();
    public static final long SHOW_DELAY;
    public static final long HIDE_DELAY;
    /**
     * Model passed in as clampSolver; it supplies the four collected flows, the pending hint state
     * and the setScrollbarActive switch used on press.
     */
    public final DrawerModel stateHolder;
    public final ListHost recyclerHost;
    public final ScrollSource scrollSource;
    public final CoroutineScope lifecycleOwner;
    public final ScrollbarView scrollbarView;
    public final ScrollbarHandle handleView;
    public final DoubleTapDetector tapDetector;
    public final DrawerState sectionProvider;
    /**
     * Base sideways push of the letters while pressed, before adding the finger's distance from
     * the edge.
     */
    public final float pressedOffset;
    public final float handleMargin;
    public final float handleDiameter;
    /**
     * Half the handle diameter, subtracted in updateHandleLayout so the handle's centre rather
     * than its top edge follows the computed Y.
     */
    public final float handleRadius;
    /**
     * Left and right are the deadzone columns and top is the viewport bottom minus the bottom
     * inset; the bottom is set to Float.MAX_VALUE, so only the other three edges ever matter.
     */
    public final RectF gestureBounds;
    public final HapticEffect animationFactory;
    public final InsetsSource offsetProvider;
    public final MutableStateFlow visibleState;
    public final MutableLiveData visibleRectData;
    /**
     * Same object as visibleRectData, so observers of either field receive the same
     * ScrollbarRegion values.
     */
    public final MutableLiveData currentRectData;
    public final SpringAnimation springAnimation;
    /**
     * Runs 0 to 1 to show the scrollbar and is reversed to hide it; updateVisibility decides
     * which.
     */
    public final ValueAnimator pressAnimator;
    /**
     * Runs 0 to 1 when a press starts a drag; finishDrag reverses it for an animated release.
     */
    public final ValueAnimator dragAnimator;
    /**
     * Bound to the looper of the constructing thread, so the controller must be built on a thread
     * that has a Looper.
     */
    public final Handler handler;
    /**
     * Posted 64 ms after each scrollToSelected call that has a selected section.
     */
    public final ControllerRunnable updateTask;
    public final EventChannel eventSubject;
    public Section currentSection;
    /**
     * Starts empty; most entry points return early on an empty list, and getSectionOffset and
     * updateHandleLayout divide by its size.
     */
    public List sections = NullChecks.EMPTY_LIST;
    /**
     * Copied from the scroll source and passed as the pixel offset to scrollToPositionWithOffset.
     */
    public int listTopOffset;
    /**
     * Sideways push in pixels; overscrollScale holds the same value divided by trackHeight and
     * sets the width of the bell curve in getSectionOffset.
     */
    public float horizontalOffset;
    public float overscrollScale;
    public float restOffset;
    /**
     * Blend weight used by advanceHandle and multiplier for the bulge while isFastScrolling is
     * set.
     */
    public float smoothFactor;
    public boolean isDragging;
    public boolean isFastScrolling;
    public boolean isPendingHide;
    public boolean isLeftSide;
    /**
     * 1 means no section chosen yet, 3 means the first section change already called
     * scrollToSelected, 2 means later section changes have happened; finishDrag and a null
     * selection reset it to 1.
     */
    public int dragMode = 1;
    public float touchX;
    public float touchY;
    /**
     * -1 means no section has been picked since the drag began, so the first pick never counts as
     * a direction change.
     */
    public int lastSectionIndex = -1;
    /**
     * 1 for downward, -1 for upward section changes, 0 before any direction is known.
     */
    public int lastDirection;
    /**
     * Null until the first updateVisibility call, so that call always starts or reverses
     * pressAnimator.
     */
    public Boolean wasVisible;
    public DragState dragState;
    /**
     * While non-null, shouldHandleTouch claims touches, onTouchEvent may dismiss it on a new
     * press, and draw paints its hand cursor and shadow.
     */
    public ScrollbarTutorial activeSection;

    static {
        int marker = Delays.DEFAULT_DELAY;
        DurationUnit seconds = DurationUnit.SECONDS;
        // Two and three seconds turned into long values by Delay.ofInt; the unit of the stored
        // long is whatever Delay returns.
        SHOW_DELAY = Delay.ofInt(2, seconds);
        HIDE_DELAY = Delay.ofInt(3, seconds);
    }

    public FastScrollController(CoroutineScope lifecycleOwner, ScrollbarView scrollbarView, ScrollbarHandle handleView, ListHost recyclerHost, DrawerState sectionProvider, DrawerModel clampSolver, ScrollSource scrollSource, HapticEffect animationFactory,
                                 InsetsSource offsetProvider, FontProvider iconProvider, DrawerServices bubbleRenderer) {
        // Fields such as letterBounds, textPaint, letterCache, viewWidth, trackHeight, currentTop,
        // restTop, minTop and maxBottom are not declared here and are inherited from the base
        // class set up by this call.
        super(scrollbarView);
        this.lifecycleOwner = lifecycleOwner;
        this.scrollbarView = scrollbarView;
        this.handleView = handleView;
        this.recyclerHost = recyclerHost;
        this.sectionProvider = sectionProvider;

        this.stateHolder = clampSolver;
        this.scrollSource = scrollSource;
        this.animationFactory = animationFactory;
        this.offsetProvider = offsetProvider;

        // Keeps the last down time and position across presses so onTouchEvent can recognise a
        // double tap on the letters.
        this.tapDetector = new DoubleTapDetector(context, bubbleRenderer.settings, bubbleRenderer.navigation, bubbleRenderer.scope);
        this.pressedOffset = resources.getDimension(R.dimen.scrollbar_pressed_offset);
        this.handleMargin = resources.getDimension(R.dimen.scrollbar_handle_margin);
        this.handleDiameter = resources.getDimension(R.dimen.scrollbar_handle_diameter);
        this.handleRadius = handleDiameter / 2f;
        this.gestureBounds = new RectF();
        this.visibleState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        // Initialize State
        this.visibleRectData = new MutableLiveData();
        this.currentRectData = visibleRectData;
        // Initialize Physics
        this.springAnimation = new SpringAnimation(new FloatValueHolder());
        // Rest position 0 with a bouncy ratio of 0.5 and stiffness 200; each frame goes to
        // SpringUpdateListener.
        SpringForce spring = new SpringForce(0f);
        spring.setDampingRatio(0.5f);
        spring.setStiffness(200f);
        springAnimation.setSpring(spring);

        SpringUpdateListener springListener = new SpringUpdateListener(this);
        // Listeners may only be added while the spring is not running; the same listener is
        // registered only once.
        springAnimation.addUpdateListener(springListener);

        // Initialize Animators
        this.pressAnimator = ValueAnimator.ofFloat(0f, 1f);
        int marker = Delays.DEFAULT_DELAY;
        // Press duration comes from an integer resource and is interpreted as milliseconds.
        int pressDuration = resources.getInteger(R.integer.scrollbar_animation_time_press);
        DurationUnit milliseconds = DurationUnit.MILLISECONDS;
        AnimatorDurations.setDuration(pressAnimator, Delay.ofInt(pressDuration, milliseconds));
        Interpolator interpolator = InterpolatorConstants.EASE;
        pressAnimator.setInterpolator(interpolator);
        // The drag animator below uses the same listener class with tag 1; this one uses tag 0.
        pressAnimator.addUpdateListener(new ControllerAnimatorListener(this, pressAnimator, 0));

        this.dragAnimator = ValueAnimator.ofFloat(0f, 1f);
        AnimatorDurations.setDuration(dragAnimator,
                Delay.ofInt(resources.getInteger(R.integer.scrollbar_animation_time_press), milliseconds));
        dragAnimator.setInterpolator(interpolator);
        dragAnimator.addUpdateListener(new ControllerAnimatorListener(this, dragAnimator, 1));
        dragAnimator.addListener(new AnimatorEndListener(9, this));

        this.handler = new Handler(Looper.myLooper());
        this.updateTask = new ControllerRunnable(this, 0);

        ((ListScrollSource) scrollSource).listeners.add(this);

        ((InsetsSourceImpl) offsetProvider).listeners.add(this);

        // The letter typeface and letter spacing are taken from the font manager's scrollbar font.
        FontSet fonts = ((FontManager) iconProvider).fonts;
        FontStyle headerStyle = (fonts == null ? null : fonts).scrollbarFont;

        textPaint.setTypeface(headerStyle.typeface);
        letterSpacing = headerStyle.letterSpacing;

        // Each flow is collected in lifecycleOwner's scope and stops when that scope is cancelled;
        // the tag on each action selects how the emission is applied.
        FlowKt.launchIn(FlowKt.onEach(clampSolver.sectionsFlow, new ControllerFlowAction(this, null, 0)), lifecycleOwner);

        FlowKt.launchIn(FlowKt.onEach(clampSolver.itemsFlow, new ControllerStyleAction(this, null, 2)), lifecycleOwner);

        FlowKt.launchIn(FlowKt.onEach(clampSolver.layoutFlow, new ControllerFlowAction(this, null, 1)), lifecycleOwner);

        FlowKt.launchIn(FlowKt.onEach(clampSolver.styleFlow, new ControllerFlowAction(this, null, 2)), lifecycleOwner);

        // Starts one more coroutine in the same scope, tagged 11.
        CoroutineLauncher.launch(lifecycleOwner, null, 0, new ControllerCoroutine(this, null, 11), 3);
        // Receives a ScrollEvent with the vertical delta of every handled DOWN or MOVE.
        this.eventSubject = new EventChannel();
    }

    @Override
    public final void onScrollSourceChanged(ScrollSource source) {
        // The new top offset changes both the rest position computed in refresh and the offset
        // used when scrolling to a section.
        listTopOffset = ((ListScrollSource) source).topOffset;
        refresh();
    }

    /**
     * Codes used by onTouchEvent: 13 on a press, 14 when the drag direction flips, 15 on release
     * after a drag; the label is the current section's header label or null.
     */
    public final void logInteraction(int interactionType) {
        Analytics analytics = Analytics.INSTANCE;
        String screenName = this.sectionProvider.currentScreen().analyticsName;
        String label = null;
        Section selectedSection = this.currentSection;
        SectionHeader header;
        if (selectedSection != null && (header = selectedSection.header) != null) {
            label = header.label();
        }
        analytics.getClass();
        Analytics.logEvent(interactionType, 2, screenName, "alphabet", label);
    }

    /**
     * Worked example: 26 sections, index 12, letterBounds.top 100, height 520, letterHeight 20,
     * touchY 350 gives 13/26 - (10 + 250)/520 = 0, so the bell value is 1 and the letter moves by
     * the full horizontalOffset.
     */
    @Override
    public final float getSectionOffset(int sectionIndex) {
        // Normalized position of the section boundary
        float sectionCenterNorm = (float) (sectionIndex + 1) / sections.size();

        // Distance between the section and the touch point, in track heights
        float touchOffset = touchY - letterBounds.top;
        float w = sectionCenterNorm - (letterHeight / 2.0f + touchOffset) / letterBounds.height();

        float computedOffset;
        // No bulge when overscrollScale is zero, which also avoids the division by it below, or
        // when neither dragging nor fast scrolling.
        if (this.overscrollScale == 0.0f || !isFastScrolling && !isDragging) {
            computedOffset = 0.0f;
        } else {
            // Bell curve: 2 ^ (-4 * w^2 / scale)
            computedOffset = (float) Math.pow(2.0, 1.0 / overscrollScale * (-4.0f * w * w));

            if (scrollbarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) computedOffset = -computedOffset;

            if (isFastScrolling) computedOffset *= smoothFactor;
        }

        // restOffset is added only to the first section and only while idle.
        return computedOffset * horizontalOffset
                + (sectionIndex == 0 && !isFastScrolling && !isDragging ? restOffset : 0.0f);
    }

    /**
     * With sections present, lays out the handle target and letters, rebuilds gesture bounds and
     * rest position and publishes the region; with none it publishes null. The scrollbar is
     * redrawn in both cases.
     */
    public final void refresh() {
        boolean empty = sections.isEmpty();
        MutableLiveData rectData = this.visibleRectData;
        if (!empty) {
            updateHandleLayoutTarget();
            layoutLetters();

            LetterLayoutCache cache = letterCache;
            // Letter widths are measured only when the cache is empty, so repeated refreshes reuse
            // them.
            if (((HashMap) cache.entries).isEmpty()) {
                cache.measure(sections, textPaint);
            }

            float f = resources.getDimension(R.dimen.scrollbar_gesture_deadzone_x);

            ListScrollSource source = (ListScrollSource) this.scrollSource;
            // Example: viewport height 2000 and bottom inset 100 put the gesture region's top at
            // 1900.
            float top = source.viewportHeight - source.insets.bottom;
            float right = viewWidth - f;
            this.gestureBounds.set(f, top, right, Float.MAX_VALUE);

            this.offsetProvider.getClass();
            float rest = this.restTop = computeRestTop(source.topOffset);
            // During a drag advanceHandle owns currentTop; only when idle does it snap to the rest
            // position.
            if (!this.isDragging) {
                this.currentTop = rest;
            }
            updateTrackPosition();

            // The region is built only when someone observes it.
            if (rectData.hasObservers()) {
                Rect rect = new Rect();
                View view = scrollbarView;
                // In left-to-right layout the rect spans from the letters' left edge to the view's
                // right edge; in right-to-left it spans from 0 to the letters' right edge.
                // roundOut widens it to whole pixels.
                float left = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0.0f : letterBounds.left;
                float rectTop = this.restTop;
                float rectRight = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? letterBounds.right : viewWidth;
                float rectBottom = this.restTop + trackHeight;
                new RectF(left, rectTop, rectRight, rectBottom).roundOut(rect);

                Rect visualRect = new Rect(rect);
                // The visual copy keeps the size but is moved to the start edge: x 0 in
                // left-to-right, viewWidth minus its width in right-to-left, e.g. 1080 - 80 =
                // 1000.
                visualRect.offsetTo(view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? (int) (viewWidth - visualRect.width()) : 0, visualRect.top);

                rectData.setValue(new ScrollbarRegion(visualRect, rect));
            }
        } else if (rectData.hasObservers()) {
            rectData.setValue(null);
        }
        invalidateScrollbar();
    }

    /**
     * No-op unless a drag is active. With animate the drag animator is reversed; otherwise offsets
     * are zeroed and the track jumps to its rest position at once.
     */
    public final void finishDrag(boolean animate) {
        if (!this.isDragging) return;

        this.dragMode = 1;

        if (animate) {
            this.dragAnimator.reverse();
        } else {
            this.horizontalOffset = 0f;
            this.overscrollScale = 0f;
            this.currentTop = this.restTop;

            updateTrackPosition();
            invalidateScrollbar();
        }

        // Clearing the selection state makes the next drag start as a fresh one with no direction
        // history.
        lastSectionIndex = -1;
        lastDirection = 0;
        currentSection = null;

        ((HapticEffect) this.animationFactory).perform(scrollbarView);

        handleView.setCurrentSection(null);

        // Turns list animations back on, since scrollToSelected may have disabled them during the
        // drag.
        this.recyclerHost.setAnimationsEnabled(true);

        // isDragging must be false before updateVisibility so the scrollbar can start hiding.
        this.isDragging = false;
        updateVisibility();

        // Runs ControllerRunnable with tag 1 on a later pass of the looper, after this release has
        // been handled.
        this.handler.post(new ControllerRunnable(this, 1));
    }

    public final void updateHandleLayout() {
        float centerX = letterBounds.centerX();

        boolean isRtl = scrollbarView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        float currentHandleX;
        // Example for left-to-right: centerX 1040, horizontalOffset 100, margin 8, diameter 48
        // puts the handle's left edge at 1040 - 100 - 8 - 48 = 884.
        if (isRtl) {
            // Moves right as horizontalOffset grows
            currentHandleX = centerX + horizontalOffset + handleMargin;
        } else {
            // Moves left as horizontalOffset grows
            currentHandleX = centerX - horizontalOffset - handleMargin - handleDiameter;
        }

        View handle = handleView;
        handle.setX(currentHandleX);

        float sectionHeight = letterBounds.height() / sections.size();
        // Centre of the selected section; with lastSectionIndex -1 this lands half a section above
        // the letters.
        float sectionCenterY = (lastSectionIndex + 0.5f) * sectionHeight + letterBounds.top;

        // Distance to the selected section center, in section heights
        float distanceRatio = (touchY - sectionCenterY) / sectionHeight;

        float targetHandleY;

        // Within half a section of the centre the cubic pulls the handle inward: ratio 0.25 gives
        // 0.5^3 / 2 = 0.0625 section heights, instead of 0.25. At ratio 0.5 the cubic gives
        // exactly 0.5, so it joins the plain touchY branch without a jump.
        if (!(distanceRatio > 0.5f) && !(distanceRatio < -0.5f)) {
            // Near the section center the handle snaps towards it
            targetHandleY = (float) Math.pow(distanceRatio * 2.0f, 3.0) / 2.0f * sectionHeight + sectionCenterY;
        } else {
            targetHandleY = touchY;
        }

        handle.setY(targetHandleY - handleRadius);
        handle.invalidate();
    }

    public final void updateVisibility() {
        // Visible only while dragging or waiting to hide, and only when there are sections.
        boolean isVisible = (isDragging || isPendingHide) && !sections.isEmpty();

        // Repeated calls with the same result do nothing, so the animator is not restarted on
        // every touch.
        if (wasVisible != null && wasVisible.equals(isVisible)) return;

        wasVisible = isVisible;

        if (isVisible) {
            // If the animator is running it is reversed back toward shown; otherwise it starts
            // from 0.
            if (pressAnimator.isRunning()) pressAnimator.reverse();
            else pressAnimator.start();
        } else {
            pressAnimator.reverse();
        }
    }

    public final void invalidateScrollbar() {
        this.scrollbarView.invalidate();
    }

    @Override
    public final int getScrollOffset() {
        // Reports the scroll source's viewport height.
        return ((ListScrollSource) this.scrollSource).viewportHeight;
    }

    @Override
    public final ScrollState getScrollState() {
        return ((ListScrollSource) this.scrollSource).scrollState;
    }

    /**
     * Called when the underlying data set has changed and sections need to be recomputed.
     */
    @Override
    public final void onDataChanged() {
        refresh();
    }

    @Override
    public final List getSections() {
        return sections;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // The release is logged only for a real drag; finishDrag itself returns early when no drag
        // is active.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (isDragging) {
                logInteraction(15);
            }
            finishDrag(true);
            return false;
        }
        // Other actions, such as extra pointers, are ignored.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) return false;

        if (sections.isEmpty()) return false;

        DrawerModel currentState = this.stateHolder;

        // Dismiss the lingering section when a new press lands on the letters
        if (activeSection != null) {
            // While the tutorial loop still runs, and for any move, touches are refused.
            if (activeSection.loopAnimator.isRunning() || action != MotionEvent.ACTION_DOWN) return false;

            float x = motionEvent.getX();
            float y = motionEvent.getY();
            if (!letterBounds.contains(x, y)) return false;

            ScrollbarTutorial dismissedSection = activeSection;
            if (dismissedSection != null) {
                dismissedSection.isFinished = true;
                dismissedSection.loopAnimator.cancel();
                dismissedSection.pulseAnimator.cancel();
            }
            activeSection = null;

            // Clears the pending hint with a compare-and-set retry loop so a concurrent change is
            // not lost, and keeps the replaced request to cancel its handle.
            MutableStateFlow pendingHint = currentState.pendingHint;
            Object previous;
            HintRequest request;
            do {
                Object value;
                previous = value = pendingHint.getValue();
                request = (HintRequest) value;
            } while (!pendingHint.compareAndSet(previous, null));
            if (request != null) {
                request.handle.cancel();
            }
        }

        // A second press within 300 ms and within tapSlop on both axes, with double tap enabled
        // and on the HOME or ALL page, runs the double-tap action instead of a drag. Zeroing
        // lastDownTime keeps a third tap from counting again.
        if (action == MotionEvent.ACTION_DOWN) {
            DoubleTapDetector tapDetector = this.tapDetector;
            float tapSlop = tapDetector.tapSlop;
            if (motionEvent.getEventTime() - tapDetector.lastDownTime <= 300L
                    && Math.abs(motionEvent.getX() - tapDetector.lastDownX) <= tapSlop
                    && Math.abs(motionEvent.getY() - tapDetector.lastDownY) <= tapSlop
                    && ((LauncherSettings) tapDetector.settings).doubleTapEnabled) {
                PageType targetTab = tapDetector.navigation.currentPage();
                if (targetTab == PageType.HOME || targetTab == PageType.ALL) {
                    CoroutineLauncher.launch(tapDetector.scope, null, 0, new DoubleTapAction(tapDetector, null, 3), 3);
                    tapDetector.lastDownTime = 0L;
                    return true;
                }
            }
            // Remembered so the next press can be compared against this one.
            tapDetector.lastDownTime = motionEvent.getEventTime();
            tapDetector.lastDownX = motionEvent.getX();
            tapDetector.lastDownY = motionEvent.getY();

            // Presses below the top edge outside the side columns are consumed without dragging
            float y = motionEvent.getY();
            // Example: with bounds left 24, top 1900, right 1056, a press at (10, 1950) is
            // consumed here, while one at (10, 1800) goes on to drag.
            if (y > gestureBounds.top && (motionEvent.getX() < gestureBounds.left || motionEvent.getX() > gestureBounds.right)) {
                return true;
            }

            // Read by updateOffsetFromFraction to choose how far the letters may bulge.
            this.isLeftSide = motionEvent.getX() < viewWidth / 2.0f;

            this.isDragging = true;
            this.updateVisibility();
            currentState.setScrollbarActive(this, true);

            RecyclerView.LayoutManager layoutManager = recyclerHost.recyclerView.getLayoutManager();
            HomeListLayoutManager manager;
            if (layoutManager instanceof HomeListLayoutManager) {
                manager = (HomeListLayoutManager) layoutManager;
            } else {
                manager = null;
            }
            if (manager != null) {
                // Only a HomeListLayoutManager receives the fast-scrolling flag.
                manager.fastScrolling = true;
            }

            // Set before the delta below, so a press always reports a delta of 0.
            this.touchY = motionEvent.getY();

            // If the animator is still running from a release, it is reversed instead of
            // restarted.
            if (!this.dragAnimator.isRunning()) {
                this.dragAnimator.start();
            } else {
                this.dragAnimator.reverse();
            }
        }

        float deltaY = motionEvent.getY() - this.touchY;
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();

        ScrollEvent scrollEvent = new ScrollEvent(6, deltaY);
        this.eventSubject.emit(scrollEvent);

        // A move without a drag only repositions the handle and is not consumed.
        if (!this.isDragging) {
            this.updateHandleLayout();
            return false;
        }
        // Full fraction 1 applies the whole bulge straight away while the finger is down.
        this.updateOffsetFromFraction(1.0f);

        // advanceHandle returns false when the finger is inside the track, so no extra redraw is
        // needed then.
        if (this.advanceHandle()) {
            invalidateScrollbar();
        }

        // Sections are known to be non-empty here, so the index is always between 0 and size - 1.
        int sectionIndex = getSectionIndexAt(motionEvent.getY());
        if (lastSectionIndex != sectionIndex) {
            boolean reversed = false;
            if (lastSectionIndex != -1) {
                int currentDirection = sectionIndex > lastSectionIndex ? 1 : -1;

                // A tick is logged when the drag direction flips
                if (lastDirection != 0 && currentDirection != lastDirection) {
                    reversed = true;
                }

                lastDirection = currentDirection;
            }

            if (reversed) {
                logInteraction(14);
            }

            lastSectionIndex = sectionIndex;
            Section selectedSection = (Section) sections.get(sectionIndex);
            currentSection = selectedSection;

            ((HapticEffect) this.animationFactory).perform(scrollbarView);

            SectionHeader category = selectedSection != null ? selectedSection.header : null;
            handleView.setCurrentSection(category);

            // Only the first section change since the drag became idle calls scrollToSelected
            // here; later changes just move dragMode from 3 to 2.
            if (dragMode == 1) {
                dragMode = 3;
                scrollToSelected();
            } else if (dragMode == 3) {
                dragMode = 2;
            }
        }

        // Logged after the section is picked, so the press carries the current section's label.
        if (action == MotionEvent.ACTION_DOWN) {
            this.logInteraction(13);
        }

        updateHandleLayout();
        return true;
    }

    @Override
    public final void setScrollRange(int range) {
        this.viewWidth = range;
        this.refresh();
    }

    public final void updateOffsetFromFraction(float fraction) {
        View view = scrollbarView;

        // isLeftSide determines if we anchor to the right or left of the scrollbar
        boolean isLeftAnchor = isLeftSide ^ view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

        float dynamicOffset = pressedOffset;
        float maxOffset;
        if (isLeftAnchor) {
            maxOffset = dynamicOffset;
        } else {
            float edge;
            if (view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                dynamicOffset += touchX;
                edge = viewWidth - letterBounds.centerX();
            } else {
                // Example for left-to-right: pressedOffset 40, viewWidth 1080, touchX 1000 gives
                // 120; with centerX 1040, margin 8 and diameter 48 the cap is 976, so 120 stays.
                dynamicOffset += viewWidth - touchX;
                edge = letterBounds.centerX();
            }
            maxOffset = edge - handleMargin - handleDiameter - handleMargin;
        }

        // Clamp to the available space
        if (dynamicOffset > maxOffset)
            dynamicOffset = maxOffset;

        // Negative results become 0; with fraction 1 and trackHeight 600, an offset of 120 gives
        // overscrollScale 0.2.
        this.overscrollScale = (this.horizontalOffset = (dynamicOffset < 0.0f ? 0.0f : dynamicOffset) * fraction) / trackHeight;
    }

    @Override
    public final boolean shouldHandleTouch(MotionEvent event) {
        // Claim the touch while a section is still shown
        return activeSection != null;
    }

    @Override
    public final boolean isActive() {
        // Also true while pressAnimator runs, so the fade-out still counts as activity.
        return isDragging || isPendingHide || isFastScrolling || pressAnimator.isRunning() || activeSection != null;
    }

    @Override
    public final void draw(Canvas canvas) {
        // The tutorial overlay is painted on top of the normal scrollbar.
        super.draw(canvas);

        ScrollbarTutorial sectionData = this.activeSection;
        if (sectionData == null) return;
        FastScrollController owner = sectionData.owner;
        if (!sectionData.isVisible || !owner.isDragging || owner.sections.isEmpty()) return;

        // Stop rendering once the section has faded out
        if (sectionData.touchSlop <= 0.0f) return;

        if (ShadowPlayer.shadowEnabled) {
            RectF shadowBounds = sectionData.bounds;
            Paint p = sectionData.paint;

            float stripWidth = sectionData.handOffsetAlt;
            View row = sectionData.scrollbarView;
            ShadowHelper shadowHelper = sectionData.shadowHelper;

            // The shader path is taken only with a shadow helper, a hardware-accelerated canvas
            // and a non-zero view size.
            if (shadowHelper != null && canvas.isHardwareAccelerated()) {

                float areaWidth = row.getWidth();
                float areaHeight = row.getHeight();

                if (!(areaWidth <= 0.0f) && !(areaHeight <= 0.0f)) {
                    // Initialize static shader params on first draw
                    if (!sectionData.shaderInitialized) {
                        // Strip width and touch index are sent once; resolution only on size
                        // change and horizontal progress only when changed; the rest is sent every
                        // frame.
                        sectionData.shaderInitialized = true;
                        shadowHelper.setStripWidth(stripWidth);
                        shadowHelper.setTouchIndex(sectionData.lastTouchIndex);
                    }

                    // Sync geometry if view size changed
                    if (areaWidth != sectionData.lastWidth || areaHeight != sectionData.lastHeight) {
                        sectionData.lastWidth = areaWidth;
                        sectionData.lastHeight = areaHeight;
                        shadowHelper.setResolution(areaWidth, areaHeight);
                    }

                    // Dynamic parameters
                    float progressX = owner.touchX / areaWidth;
                    if (progressX != sectionData.lastProgress) {
                        sectionData.lastProgress = progressX;
                        shadowHelper.setProgressX(progressX);
                    }
                    shadowHelper.setProgressY(owner.touchY / areaHeight);
                    shadowHelper.setAnchorY(sectionData.scrollProgress / areaHeight);
                    shadowHelper.setStretch(sectionData.handScale);
                    shadowHelper.setExpansion(sectionData.restScale);
                    shadowHelper.setIntensity(sectionData.touchSlop * 0.85f);

                    p.setShader(shadowHelper);

                    // Example: height 2000, strip width 20 and restScale 1 give 3.2 + 10 = 13.2 px
                    // half width; the rect spans vertically between the touch and scrollProgress.
                    float rectHalfWidth = areaHeight * 0.0016f + stripWidth / 2f * sectionData.restScale;

                    float minY = Math.min(owner.touchY, sectionData.scrollProgress);
                    float maxY = Math.max(owner.touchY, sectionData.scrollProgress);

                    shadowBounds.set(owner.touchX - rectHalfWidth, minY - rectHalfWidth, owner.touchX + rectHalfWidth, maxY + rectHalfWidth);
                    canvas.drawRect(shadowBounds, p);
                }
            }
        }

        // Hand cursor
        float handScale = sectionData.startX * 1.0f + (1.0f - sectionData.startX) * 1.15f;
        float drawSize = sectionData.pointerIconSize;
        float drawX = owner.touchX;
        float drawY = owner.touchY;

        Drawable currentHandDrawable = sectionData.handDrawable;

        float halfSize = drawSize / 2.0f;
        // Square bounds of pointerIconSize centred on the finger.
        currentHandDrawable.setBounds((int) (drawX - halfSize), (int) (drawY - halfSize), (int) (drawX + halfSize), (int) (halfSize + drawY));
        // touchSlop 0.5 gives alpha 127.
        currentHandDrawable.setAlpha((int) (sectionData.touchSlop * 255.0f));

        float rotation = sectionData.density;

        // Save canvas state, draw rotated hand, restore
        int saveRotation = canvas.save();
        canvas.rotate(rotation, drawX, drawY);
        try {
            int saveScale = canvas.save();
            canvas.scale(handScale, handScale, drawX, drawY);
            try {
                currentHandDrawable.draw(canvas);
            } finally {
                canvas.restoreToCount(saveScale);
            }
        } finally {
            canvas.restoreToCount(saveRotation);
        }
    }

    /**
     * Moves the track towards the touch position using the smoothing factor.
     */
    public final boolean advanceHandle() {
        // Returns false only when dragging with the finger inside the track; every other path
        // writes currentTop and returns true.
        float nextOffset;

        if (isDragging) {
            float target = touchY;
            float top = currentTop;
            if (target < top) {
                // Above the track the target is the touch clamped to minTop; below it the touch is
                // clamped to maxBottom and turned into a top by subtracting the track height.
                if (target < minTop) {
                    target = minTop;
                }
            } else {
                float height = trackHeight;
                if (!(target > top + height)) {
                    return false;
                }
                if (target > maxBottom) {
                    target = maxBottom;
                }
                target -= height;
            }
            // Example: smoothFactor 0.5, restTop 100 and target 50 give a new top of 75.
            nextOffset = target * smoothFactor + (1.0f - smoothFactor) * restTop;
        } else {
            // When idle, repeated calls pull currentTop toward restTop: 300 becomes 200, then 150,
            // with factor 0.5.
            nextOffset = currentTop * smoothFactor + (1.0f - smoothFactor) * restTop;
        }

        currentTop = nextOffset;
        updateTrackPosition();
        return true;
    }

    /**
     * Maps a vertical touch coordinate to the corresponding section index within the letter bounds.
     */
    public final int getSectionIndexAt(float yPosition) {
        // Returns -1 for no sections, 0 above the letters and the last index at or below their
        // bottom.
        int sectionCount = sections.size();
        if (sectionCount == 0) {
            return -1;
        }

        float top = letterBounds.top;
        if (yPosition < top) {
            return 0;
        }
        if (yPosition >= letterBounds.height() + top) {
            return sectionCount - 1;
        }

        // Example: top 100, height 520 and 26 sections give 20 px each; y 355 maps to 255 / 20 =
        // 12.75, so index 12.
        return (int) ((yPosition - letterBounds.top) / (letterBounds.height() / sectionCount));
    }

    /**
     * Scrolls the list to the currently selected alphabet section and schedules the next check.
     */
    public final void scrollToSelected() {
        Section selectedSection = this.currentSection;
        boolean itemsMatch = true;
        // Without a selection nothing is scheduled, and dragMode returns to idle.
        if (selectedSection == null) {
            this.dragMode = 1;
            return;
        }

        int targetIndex = selectedSection.position;

        if (isDragging) {
            ItemList noItems = null;

            // Position -1 hides visibleState and resets the model unless the drawer is already
            // idle.
            if (targetIndex == -1) {
                Boolean hidden = Boolean.FALSE;
                MutableStateFlow oState = visibleState;
                oState.getClass();
                oState.setValue(hidden);
            }

            DrawerModel currentState = this.stateHolder;
            DrawerState sectionProvider = currentState.drawerState;
            ListHost recyclerHost = this.recyclerHost;

            if (targetIndex == -1) {
                if (!sectionProvider.isIdle()) {
                    currentState.reset();
                }
            } else {
                // itemsMatch stays true only when filtering and the active query matches; it then
                // decides whether list animations run.
                if (currentState.filtering) {
                    CharSequence activeQuery = sectionProvider.activeQuery;
                    if (!sectionProvider.matches(activeQuery == null ? null : activeQuery)) {
                        itemsMatch = false;
                    }
                } else {
                    itemsMatch = false;
                }

                int listTopOffset = this.listTopOffset;
                RecyclerView.LayoutManager layoutManager = recyclerHost.recyclerView.getLayoutManager();
                LinearLayoutManager manager;
                if (layoutManager instanceof LinearLayoutManager) {
                    manager = (LinearLayoutManager) layoutManager;
                } else {
                    manager = null;
                }
                if (manager != null) {
                    // Only a LinearLayoutManager can scroll; the selected position is placed
                    // listTopOffset pixels from the top.
                    manager.scrollToPositionWithOffset(targetIndex, listTopOffset);
                }
                SectionHeader currentFolderHeader = selectedSection.header;

                ItemList currentUiState = currentState.visibleItems;
                if (currentUiState != null) {
                    Iterable items = currentUiState.items();
                    if (items != null) {
                        for (ListItem icon : (Iterable<ListItem>) items) {
                            // Highlights exactly the items whose section equals the selected
                            // header and clears the rest.
                            icon.setHighlighted(ObjectsUtil.areEqual(icon.getSection(), currentFolderHeader));
                        }
                    }
                }

                RecyclerView.Adapter mutableItems = sectionProvider.adapter;
                ItemList allUiIcons = sectionProvider.allItems;
                // Rebinds every item so the new highlight states are shown.
                mutableItems.notifyItemRangeChanged(0, (allUiIcons != null ? allUiIcons : noItems).items().size());
            }

            recyclerHost.setAnimationsEnabled(itemsMatch);
        }

        // Scheduled for every non-null selection, even when no drag is active.
        handler.postDelayed(updateTask, 64L);
    }

}
