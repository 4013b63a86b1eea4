/*
 * Runs the first-start screen: after the first layout it plays a logo intro with two timed
 * feedback cues, and when the intro video player reports failure it swaps the video for a still
 * image and reveals the terms panel. onViewCreated binds every view, builds the video player,
 * subscribes to its state and registers a one-shot layout listener. onGlobalLayout then sets step
 * to 2, which launches playIntro in the view-lifecycle scope, while a failed player state runs
 * showFallback, which ends in showTerms. awaitSetup records two setup steps in initStatus, and the
 * public suspend helpers let the hand-off to home wait on the player and animate the slogan.
 * onViewCreated must run before step is set or any helper is called, since they use its lateinit
 * views and scope.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.media.AudioManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.dash.DashMediaSource
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.ui.LoadingAnimationView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import kotlin.coroutines.resume
import kotlin.time.Duration.Companion.milliseconds

class OnboardingFragment : BaseFragment(R.layout.first_start_fragment), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Both view models come from Koin's get() when the fragment is constructed, while the inject()
     * fields below are resolved lazily on first use.
     */
    private val viewModel: ConnectionViewModel = get()
    @JvmField
    val playbackModel: HomeViewModel = get()
    private val linkHandler: LinkHandler by inject()
    private val feedbackProvider: FeedbackProvider by inject()
    private val mediaDataSources: MediaDataSources by inject()
    private val playerConfig: PlayerConfig by inject()
    /**
     * Lazy because requireContext() only works once the fragment is attached; it is read at most
     * once, so later changes to the system motion setting are not seen.
     */
    private val motionState by lazy { AnimationFactory.isSystemMotionEnabled(requireContext()) }

    /**
     * The coroutine running the current step's work, kept so that a new step can cancel it.
     */
    private var slideJob: Job? = null

    /**
     * Each assignment cancels the running step job and starts a new one in scope, so setting 1
     * again stops an intro in progress. Only 2 has work (playIntro). The setter uses scope, so
     * assigning before onViewCreated throws.
     */
    var step = 1
        set(newValue) {
            field = newValue
            slideJob?.cancel()

            slideJob = scope.launch {
                when (newValue) {
                    2 -> playIntro()
                    else -> Unit
                }
            }
        }

    /**
     * All of these are assigned in onViewCreated; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scope: LifecycleCoroutineScope
    lateinit var videoPlayer: AudioFocusHolder
    lateinit var layoutView: View
    private lateinit var videoView: SurfaceView
    lateinit var videoContainer: ViewGroup
    lateinit var backgroundView: View
    private lateinit var logoView: LottieAnimationView
    private lateinit var captionView: TextView
    lateinit var loadingView: LoadingAnimationView
    private lateinit var fallbackImage: ImageView
    private lateinit var sloganView: TextView
    lateinit var termsContainer: View
    lateinit var positiveButton: TextView
    lateinit var negativeButton: TextView
    private lateinit var legalTextView: TextView
    lateinit var fadeOutOverlay: View

    /**
     * Becomes true once showTerms starts revealing the terms text.
     */
    @JvmField
    var hasAnimatedText: Boolean = false

    /** The latest step event the screen received (set by ContinuationTask 0). */
    @JvmField
    var pendingAction: Any? = null

    // Runs both setup tasks, showing the loading animation if they take long.
    internal suspend fun awaitSetup() {
        // Shows the loading animation only if setup runs longer than ANIMATION_DURATION_MS;
        // cancelling this job after both steps keeps a fast setup from ever showing it.
        val loadingJob = scope.launch {
            delay(ANIMATION_DURATION_MS)
            loadingView.visibility = View.VISIBLE
        }
        // Loading and connecting run in sequence, each one followed by a progress bump, so
        // initStatus goes 0/2, then 1/2, then 2/2.
        playbackModel.load()
        setupStepDone()
        viewModel.connect()
        setupStepDone()
        loadingJob.cancel()
    }

    private suspend fun showFallback() {
        videoContainer.visibility = View.VISIBLE
        // Stops playback before the screen switches to the still image.
        videoPlayer.player.playWhenReady = false
        // Give up the audio focus held for the video.
        val audioManager = videoPlayer.audioManager
        if (audioManager != null) {
            val audioFocus = videoPlayer.audioFocus
            if (audioFocus != null) {
                // The stored focus is cleared only when the system grants the abandon request, so
                // a refused request keeps it for a later attempt.
                if (audioManager.abandonAudioFocusRequest(audioFocus.request) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    videoPlayer.audioFocus = null
                }
            }
        }
        if (logoView.visibility == View.VISIBLE) {
            hideLogo()
        }
        // The overlay fade is needed only if the video ever became visible, which the callback
        // passed to the player in onViewCreated does.
        if (videoView.visibility == View.VISIBLE) {
            fadeOutOverlay.animate()
                .alpha(1f)
                .setInterpolator(InterpolatorConstants.FADE_OUT)
                .setDuration(800L)
                .awaitEnd()
            // The video is hidden first and the overlay reset to transparent afterwards, so the
            // overlay does not cover the fallback image.
            videoView.visibility = View.GONE
            fadeOutOverlay.alpha = 0f
        }
        // With the caption hidden, the still image is shown at alpha 0 and raised by the slide
        // below.
        captionView.alpha = 0f
        fallbackImage.setImageDrawable(fallbackImage.context.getDrawable(R.drawable.onboarding_fallback_image))
        fallbackImage.alpha = 0f
        fallbackImage.visibility = View.VISIBLE
        // The second value is −10 dp in pixels, for example −30 px at density 3.
        AnimationFactory.slide(
            0f,
            -(requireContext().resources.displayMetrics.density * 10f),
            fallbackImage,
            false
        ).awaitEnd()
        showTerms()
    }

    private suspend fun playIntro() {
        // A duration scale of 0 means animations are off system-wide, so the short pause is
        // skipped.
        if (ValueAnimator.getDurationScale() != 0f) {
            delay(300.milliseconds)
        }
        // Fades the background in only when motion is enabled, matching onViewCreated, which only
        // then starts it at alpha 0.
        if (motionState) {
            backgroundView.animate()
                .alpha(1f)
                .setInterpolator(MotionCurves.fadeIn)
                .setDuration(1000L)
                .withLayer()
                .awaitEnd()
        }
        layoutView.visibility = View.VISIBLE
        // Both cues are built through the concrete DefaultFeedbackProvider, so another
        // FeedbackProvider binding would fail this cast.
        val firstFeedback = (feedbackProvider as DefaultFeedbackProvider).createFeedback(3) { it.tick() }
        val secondFeedback = (feedbackProvider as DefaultFeedbackProvider).createFeedback(3) { it.click() }
        val timedFeedback = arrayOf(
            TimedFeedback(0.56f, firstFeedback),
            TimedFeedback(0.65f, secondFeedback)
        )
        // Plays each feedback once the logo animation reaches its fraction.
        var nextFeedback = 0
        // Advances at most one cue per frame update: if one frame jumps from 0.5 to 0.7, the 0.56
        // cue plays on that frame and the 0.65 cue on the next one.
        logoView.addAnimatorUpdateListener { animation ->
            if (nextFeedback < timedFeedback.size &&
                animation.animatedFraction >= timedFeedback[nextFeedback].fraction
            ) {
                feedbackProvider.play(timedFeedback[nextFeedback].feedback)
                nextFeedback++
            }
        }
        logoView.playAnimation()

        // Waits for the logo animation to end; returns at once when animations are disabled.
        val drawable = logoView.drawable
        // Waits only for a Lottie drawable with motion enabled. A drawable that is visible but not
        // animating is reported and not waited on, because no end event would arrive.
        if (drawable is LottieDrawable && AnimationFactory.isSystemMotionEnabled(logoView.context)) {
            if (!drawable.isAnimating && drawable.isVisible) {
                ErrorReporter.report(
                    IllegalStateException("Animation must be started before calling waitForCompletion to ensure it completes.")
                )
            } else {
                // Suspends until the next animation end, so cancelling the step job also ends this
                // wait.
                suspendCancellableCoroutine { continuation ->
                    val listener = object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The listener removes itself on the first end event, so later runs of
                            // the logo animation don't touch this continuation.
                            logoView.removeAnimatorListener(this)
                            // Skips resuming a continuation that has already been cancelled.
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                        }
                    }
                    logoView.addAnimatorListener(listener)
                    // On cancellation, for example a new step, the listener is removed so it does
                    // not outlive the wait.
                    continuation.invokeOnCancellation { logoView.removeAnimatorListener(listener) }
                }
            }
        }
    }

    private suspend fun showTerms() {
        // The slide distance is 20 dp in pixels, for example 40 px at density 2.
        val yOffset = requireContext().resources.displayMetrics.density * 20f
        hasAnimatedText = true
        val accepted = ResultHolder2()
        termsContainer.visibility = View.VISIBLE
        // The button and legal text start invisible and are revealed one after another 50 ms apart
        // after the slogan, giving a staggered entrance.
        positiveButton.visibility = View.INVISIBLE
        legalTextView.visibility = View.INVISIBLE
        AnimationFactory.slide(0f, yOffset, sloganView, false)
        delay(50.milliseconds)
        legalTextView.visibility = View.VISIBLE
        AnimationFactory.slide(0f, yOffset, legalTextView, false)
        delay(50.milliseconds)
        positiveButton.visibility = View.VISIBLE
        AnimationFactory.slide(0f, yOffset, positiveButton, false)
        ButtonFeedback.attach(positiveButton, feedbackProvider)
        // The accept click goes to ClickDispatcher together with the result holder created above
        // and this fragment.
        positiveButton.setOnClickListener(ClickDispatcher(3, accepted, this))

        // Declining closes the whole activity.
        negativeButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    /**
     * Undoes the registration and flag set in onViewCreated, then refreshes the activity.
     */
    override fun onDetach() {
        super.onDetach()
        (requireActivity() as HomeActivity).listeners
            .remove(this)
        (requireActivity() as HomeActivity)
            .also {
                it.limitToFactoryPage = false
            }
            .refresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context

        // Jobs in this scope are cancelled when the view is destroyed, which stops the step jobs
        // and the player-state collection.
        scope = viewLifecycleOwner.lifecycleScope
        // requireViewById: the platform's findViewById is @Nullable for Kotlin here.
        backgroundView = ViewCompat.requireViewById(view, R.id.first_start_background)

        // Starts transparent only when playIntro will fade it in; with motion off it stays opaque.
        if (motionState) {
            backgroundView.alpha = 0f
        }

        layoutView = ViewCompat.requireViewById(view, R.id.first_start_layout)
        logoView = ViewCompat.requireViewById(view, R.id.logo)
        videoView = ViewCompat.requireViewById(view, R.id.surface_view)
        videoContainer = ViewCompat.requireViewById(view, R.id.video_container)
        fallbackImage = ViewCompat.requireViewById(view, R.id.video_fallback_image)
        loadingView = ViewCompat.requireViewById(view, R.id.loading_animation_view)
        termsContainer = ViewCompat.requireViewById(view, R.id.terms_container)
        fadeOutOverlay = ViewCompat.requireViewById(view, R.id.fade_out_overlay)
        positiveButton = ViewCompat.requireViewById(view, R.id.button_positive)
        negativeButton = ViewCompat.requireViewById(view, R.id.button_negative)
        captionView = ViewCompat.requireViewById(view, R.id.video_caption)
        sloganView = ViewCompat.requireViewById(view, R.id.slogan)
        view.findViewById<ViewGroup>(R.id.terms_container_body)
        legalTextView = ViewCompat.requireViewById(view, R.id.legal_text)
        // Pads the layout by the system bar insets and returns them unconsumed, so the content
        // clears the bars.
        ViewCompat.setOnApplyWindowInsetsListener(layoutView) { insetView, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            insetView.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            insets
        }
        // Registered so the first pass can measure the legal text; onGlobalLayout removes it after
        // one call.
        layoutView.viewTreeObserver
            .addOnGlobalLayoutListener(this)
        val config = playerConfig
        // The player streams a DASH manifest through a factory built on the shared data sources
        // and renders into videoView, tied to the view lifecycle and scope. Its callback makes the
        // surface visible.
        val mediaSourceFactory = DashMediaSource.Factory(mediaDataSources.dataSourceFactory)
        videoPlayer = AudioFocusHolder(
            mediaSourceFactory,
            "https://videos.onboarding.example/onboarding.mpd",
            videoView,
            viewLifecycleOwner.lifecycle,
            scope,
            { videoView.visibility = View.VISIBLE },
            false,
            false,
            config.renderersFactory,
            config.loadControl,
            config.bandwidthMeter
        )
        // Both stay hidden until playIntro reveals the layout and the player callback reveals the
        // video.
        videoView.visibility = View.INVISIBLE
        layoutView.visibility = View.INVISIBLE
        (requireActivity() as HomeActivity).listeners
            .add(this)
        (requireActivity() as HomeActivity)
            .also {
                it.limitToFactoryPage = true
            }
            .refresh()

        // Null states are skipped, and a failed state runs showFallback. Because onEach suspends,
        // the collector takes no new state until the fallback animation ends.
        videoPlayer.state
            .filterNotNull()
            .onEach { state ->
                if (state.hasFailed) {
                    showFallback()
                }
            }
            .launchIn(scope)

        val linkOpener = linkHandler.opener
        // Errors from opening the privacy policy or terms pages are ignored.
        val onFailure: (Throwable) -> Unit = {}
        val privacyPolicySpan = ClickableTextSpan { linkOpener.openPrivacyPolicy(context, onFailure) }
        val termsOfServiceSpan = ClickableTextSpan { linkOpener.openTermsOfService(context, onFailure) }

        val privacyPolicy = context.getString(R.string.terms_privacy_policy)
        val termsOfService = context.getString(R.string.terms_terms_of_service)

        val what = context.getString(R.string.terms_text_v2, privacyPolicy, termsOfService)
        // The spans cover the first place each name appears in the formatted text, so the
        // clickable range follows the translation's word order.
        val terms = what.indexOf(termsOfService)

        val text = what.indexOf(privacyPolicy)

        val spannable = SpannableStringBuilder(what).apply {
            setSpan(
                privacyPolicySpan,
                text,
                text + privacyPolicy.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                termsOfServiceSpan,
                terms,
                terms + termsOfService.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // LinkMovementMethod passes taps on the text on to its clickable spans.
        legalTextView.movementMethod = LinkMovementMethod.getInstance()
        legalTextView.setText(spannable, TextView.BufferType.SPANNABLE)

        val backgroundColor = context.getColor(R.color.first_start_background)
        sloganView.background = Gradients.drawGradient(backgroundColor, 90f, 0f, 0.2f)
    }

    override fun onDestroy() {
        // Also removed here in case the one-shot listener never fired.
        layoutView.viewTreeObserver
            .removeOnGlobalLayoutListener(this)
        super.onDestroy()
    }

    override fun onGlobalLayout() {
        layoutView.viewTreeObserver
            .removeOnGlobalLayoutListener(this)

        // The line count is only known after layout, which is why this check runs here; text wider
        // than two lines switches to the tertiary size in pixels.
        if (legalTextView.lineCount > 2) {
            val size = DimensionHelper.readDimension(legalTextView.context, R.dimen.tertiary_text_size)
            legalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }

        // Starts the intro now that the layout is measured.
        step = 2
    }

    private suspend fun hideLogo() {
        // Slides the logo out by −10 dp over 300 ms and only then removes it from the layout.
        AnimationFactory.slideOut(
            logoView,
            0f,
            -(requireContext().resources.displayMetrics.density * 10f)
        ).setDuration(300L).awaitEnd()
        logoView.visibility = View.GONE
    }

    /** The animations the hand-off to home plays. */
    private val animations: AnimationFactory2 by inject()

    /**
     * How far the setup after accepting the terms has come: the steps done and the steps there
     * are (loading the terms state and connecting).
     */
    val initStatus = MutableStateFlow(SetupProgress(SetupSteps(0), SetupSteps(SETUP_STEP_COUNT)))

    /** The animation service the hand-off to home plays its transitions with. */
    fun getAnimationConfig(): AnimationFactory2 = animations

    /** Suspends until the intro video is ready to play, or has failed (then there is none to wait for). */
    suspend fun awaitPlayerReady() {
        // A null state does not match, because the safe call makes the last test false. The wait
        // also ends on failure, so callers don't hang when there is no video.
        videoPlayer.state.first { it == ReadyStatus || it == CompletedStatus || it?.hasFailed == true }
    }

    /** Whether the hand-off may animate: the screen is still shown and the system plays animations. */
    fun canAnimate(): Boolean = isAdded && motionState

    /** Slides the slogan in (as the terms do) and waits until it is in place. */
    suspend fun animateSlogan() {
        // Uses the same 20 dp offset as showTerms, so the slogan lands where the terms entrance
        // puts it.
        val yOffset = requireContext().resources.displayMetrics.density * 20f
        AnimationFactory.slide(0f, yOffset, sloganView, false).awaitEnd()
    }

    /** Counts one more setup step as done. */
    private fun setupStepDone() {
        // update retries against concurrent writers, adding one to loaded while keeping required:
        // 1/2 becomes 2/2.
        initStatus.update { SetupProgress(SetupSteps(it.loaded.count + 1), it.required) }
    }

    companion object : HomeViewsCompanion() {
        /** Steps of the setup after the terms: loading the terms state, connecting. */
        const val SETUP_STEP_COUNT = 2

        /**
         * How long setup may run before awaitSetup shows the loading animation.
         */
        val ANIMATION_DURATION_MS = 500.milliseconds
    }
}
