package app.core

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private suspend fun launchEntrance(host: OnboardingFragment) {
    host.awaitPlayerReady()

    val state = host.initStatus.value

    // The entrance requires loaded count at least equal to required count; otherwise check throws
    // IllegalStateException.
    check(state.loaded.count >= state.required.count)
    if (host.canAnimate()) {
        val context = host.requireContext()
        // Launched separately so this function returns without waiting for play() to finish.
        host.scope.launch {
            HomeEntranceAnimation(
                context,
                host
            ).play()
        }
    }
}

private suspend fun delayThenFadeOut(host: OnboardingFragment) {
    // The button fade begins only after the animation duration has passed.
    delay(OnboardingFragment.ANIMATION_DURATION_MS)

    host.scope.launch {
        val anim = host.positiveButton.animate()
            .alpha(0f)
            .setInterpolator(InterpolatorConstants.FADE_OUT)
            .setDuration(250L)

        // 等待动画结束
        anim.await()

        // 彻底隐藏
        host.loadingView.hide()
    }
}

private suspend fun runSloganAnimation(host: OnboardingFragment) {
    host.animateSlogan()
}

/**
 * The first start's hand-off to home once setup has run after the terms were accepted: the
 * slogan settles, the accept button fades out, and home's entrance plays, which removes the
 * first-start screen.
 */
suspend fun handOffToHome(host: OnboardingFragment) {
    runSloganAnimation(host)
    delayThenFadeOut(host)
    launchEntrance(host)
}
