/*
 * Per-frame update listener for the fast-scrollbar tutorial; the mode picked at construction
 * chooses the branch. Mode 0 copies the animator value into the controller offset and plays the
 * press animation each time the reached section moves forward. Every other mode drives a 4.9
 * second hand gesture. Each frame it computes hand alpha, scale and fade, the touch position and a
 * spring offset, and fires move, reset and release animations when flags or sections change. Both
 * branches write state into the shared tutorial and controller, then end with
 * controller.applyChanges.
 */
package app.core;

import android.animation.ValueAnimator;

public final class ScrollbarAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;

    public final ScrollbarTutorial host;
    public final ValueAnimator animator;

    public ScrollbarAnimatorListener(ScrollbarTutorial tutorial, ValueAnimator animator, int i) {
        mode = i;
        this.host = tutorial;

        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ValueAnimator sourceAnimator = this.animator;
        ScrollbarTutorial tutorial = this.host;


        switch (mode) {
            case 0:

                FastScrollController owner = tutorial.owner;


                owner.offset = (Float) sourceAnimator.getAnimatedValue();


                int sectionCount = owner.sections.size();
                // With no sections the index step is skipped, but applyChanges still runs below.
                if (sectionCount != 0) {
                    float value = owner.offset;

                    // Width of one section in offset units, 0.05 / (1 + (n - 1) * 0.05); for n = 5
                    // that is 0.05 / 1.2, about 0.0417.
                    float sectionSize = 1.0F / ((sectionCount - 1) * 0.050000012F + 1.0F) * 0.050000012F;

                    // Truncates and clamps to the last section; for n = 5 an offset of 0.1 gives
                    // 2.4, so index 2, and an offset of 1.0 gives 24, which clamps to 4.
                    int index = (int) (value / sectionSize);
                    int output = index;
                    if (index > sectionCount - 1) {
                        output = sectionCount - 1;
                    }
                    int startIndex = tutorial.currentIndex;
                    // currentIndex only moves forward, so each new section triggers one press
                    // animation and moving back triggers none.
                    if (output > startIndex) {
                        tutorial.currentIndex = output;
                        tutorial.pressAnimation.startAnimation(tutorial.scrollbarView);
                    }
                }

                owner.applyChanges();
                return;
                default:
                    // Position on the 4.9 second tutorial timeline
                    float animatedValue = sourceAnimator.getAnimatedFraction() * 4.9F;
                    // Elapsed play time in seconds, used below for the spring time step.
                    float playTime = sourceAnimator.getCurrentPlayTime() * 0.001F;
                    FastScrollController controller = tutorial.owner;

                    tutorial.startX = tutorial.handAlphaAt(animatedValue);
                    // The track follows the hand 0.12 s later.
                    float trackTime = animatedValue - 0.12F;
                    tutorial.trackProgress = tutorial.handAlphaAt(trackTime);
                    float restScale = 0.8F;

                    // Scale is 0.8 before 0.35 s, bounces to 1.0 by 0.6 s, holds until 4.05 s,
                    // eases back to 0.8 by 4.45 s, and stays 0.8 after that because no branch
                    // covers it.
                    if (trackTime >= 0.35F) {
                        if (trackTime < 0.6F) {
                            float handProgress = tutorial.bounceInterpolator.getInterpolation((trackTime - 0.35F) / 0.25000003F);
                            restScale = (1.0F - handProgress) * 0.8F + (1.0F * handProgress);
                        } else if (trackTime < 4.05F) {
                            restScale = 1.0F;
                        } else if (trackTime < 4.45F) {
                            float fadeProgress = tutorial.fadeInterpolator.getInterpolation((trackTime - 4.05F) / 0.39999962F);
                            restScale = (1.0F - fadeProgress) * 1.0F + (0.8F * fadeProgress);
                        }
                    }

                    tutorial.restScale = restScale;

                    boolean pressed = false;
                    if (tutorial.trackProgress > 0.0F) {
                        pressed = true;
                    }

                    // Edge-triggered: the move animation starts only on the frame where pressed
                    // turns from false to true.
                    if (pressed && !tutorial.isPressed) {
                        tutorial.moveAnimation.startAnimation(tutorial.scrollbarView);
                    }

                    tutorial.isPressed = pressed;
                    boolean looping = animatedValue >= 4.05F;

                    // The reset animation fires once, when the timeline first crosses 4.05 s.
                    if (looping && !tutorial.isStarted) {
                        tutorial.resetAnimation.startAnimation(tutorial.scrollbarView);
                    }

                    tutorial.isStarted = looping;

                    // limit eases from 0 to 1 over the first 0.35 s, so the alpha factor below
                    // rises from 0.6 to 1.0.
                    float fadeInTime = animatedValue / 0.35F;
                    float limit = tutorial.fadeInterpolator.getInterpolation((1.0F < fadeInTime) ? 1.0F : fadeInTime);

                    // startX ramps from 0 to 1 over the first 0.1 s; endX ramps over 4.05 to 4.45
                    // s, matching the scale fade-out.
                    float startX = IntMath.coerceIn((animatedValue - 0.0F) / 0.1F, 0.0F, 1.0F);
                    float endX = IntMath.coerceIn((animatedValue - 4.05F) / 0.39999962F, 0.0F, 1.0F);

                    // Smoothstep fade in at the start and fade out at the end
                    tutorial.touchSlop = (1.0F - (3.0F - endX * 2.0F) * (endX * endX))
                            * ((limit * 1.0F + (1.0F - limit) * 0.6F) * ((3.0F - startX * 2.0F) * (startX * startX)));

                    float baseY = controller.baseY;
                    float velocity = controller.velocity;
                    // The gesture starts at baseY plus a sixth of the velocity and covers 0.6
                    // times the velocity; landingWeight adds up to 3% of that travel early on and
                    // shrinks to 0 by 0.6 s.
                    float momentum = velocity / 6.0F + baseY;
                    float travel = velocity * 0.6F;
                    float landingWeight = (1.0F - tutorial.fadeInterpolator.getInterpolation(
                            IntMath.coerceIn(animatedValue / 0.6F, 0.0F, 1.0F))) * 0.03F * travel;

                    float targetHandX = tutorial.handProgressAt(animatedValue);
                    float touchY = targetHandX * travel + momentum + landingWeight;
                    float targetProgress = tutorial.trackProgress * 0.6F;

                    controller.touchY = touchY;
                    controller.updateOffsetFromFraction(targetProgress);

                    // Hand position 0.25 s earlier; its gap from the current touchY sets how far
                    // the spring is pushed.
                    float handAbsXEarly = tutorial.scrollProgress =
                            tutorial.handProgressAt(animatedValue - 0.25F) * travel + momentum + landingWeight;
                    float minStep = travel * 0.15F;
                    // Keeps the divisor at least 1.0, so a small travel does not inflate the
                    // ratio; springTarget therefore lies between -7 and 0.
                    float frameTimeLimit = minStep < 1.0F ? 1.0F : minStep;
                    float springTarget = IntMath.coerceIn((controller.touchY - handAbsXEarly) / frameTimeLimit,
                            0.0F, 1.0F) * -7.0F;

                    float lastPlayTime = tutorial.targetProgress;
                    float dt = 0.0F;
                    // A negative targetProgress means there was no earlier frame, so dt stays 0.
                    // Otherwise dt is clamped to [0, 1/30 s]: a 0.05 s gap gives 0.0333.
                    if (!(lastPlayTime < 0.0F)) {
                        dt = IntMath.coerceIn(playTime - lastPlayTime, 0.0F, 0.033333335F);
                    }

                    tutorial.targetProgress = playTime;

                    // Spring step of the hand offset toward the target
                    float density = tutorial.density;
                    float handOffset = tutorial.handOffset;
                    // Semi-implicit step: handOffset is updated first from the pull toward
                    // springTarget minus its own damping term, then density moves by that new
                    // handOffset times dt.
                    tutorial.density = (tutorial.handOffset = ((springTarget - density) * 191.07556F
                            - 15.20531F * handOffset) * dt + handOffset) * dt + density;

                    // previousIndex -1 means no section is held. The release animation plays when
                    // the touched section changes, but not on the first section after a press.
                    if (pressed) {
                        int scrollState = controller.getSectionIndexAt(controller.touchY);
                        int savedLastState = tutorial.previousIndex;

                        if (scrollState != savedLastState) {
                            if (savedLastState != -1) {
                                tutorial.releaseAnimation.startAnimation(tutorial.scrollbarView);
                            }

                            tutorial.previousIndex = scrollState;
                        }
                    } else {
                        tutorial.previousIndex = -1;
                    }

                    controller.applyChanges();

        }
    }
}
