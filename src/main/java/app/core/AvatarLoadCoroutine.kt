/*
 * Runs one of two suspendable bodies, chosen by classId, that fetch an artist image for the given
 * view through ArtistScope, using the settings reader's context. Body 0 requests the primary image
 * and attaches an ArtistCallback bound to the image view, so the view reaches that request only
 * through the callback. Body 1 requests the secondary image, waits for the result and sets the
 * drawable on the view itself. invoke builds a fresh copy through create and runs it from label 0.
 * A suspending source call later resumes that same copy through invokeSuspend with label 1.
 */
package app.core

import androidx.appcompat.widget.AppCompatImageView
import dralalio.launcher.themes.ArtistInformation
import dralalio.launcher.themes.SettingsReader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AvatarLoadCoroutine : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume point: 0 means the body has not started, and 1 means it is waiting on the source call
     * and must take that call's outcome from the Result passed back in.
     */
    var label: Int = 0

    // Selects which of the two coroutine bodies this instance runs.
    val classId: Int
    /**
     * The reader, artist and view are passed unchanged into every instance create makes, so each
     * copy works on the same inputs.
     */
    val settingsReader: SettingsReader
    val artist: ArtistInformation
    val imageView: AppCompatImageView

    constructor(settingsReader: SettingsReader, artistInformation: ArtistInformation, appCompatImageView: AppCompatImageView, continuation: Continuation<*>?, classId: Int) : super(2, continuation) {
        this.classId = classId
        this.settingsReader = settingsReader
        this.artist = artistInformation
        this.imageView = appCompatImageView
    }

    /**
     * Both branches do the same thing, because create keeps the classId and the copy runs the same
     * body. p1 must be the scope and p2 the continuation, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        if (this.classId != 0) {
            return (create(p2 as Continuation<*>, p1 as CoroutineScope) as AvatarLoadCoroutine)
                .invokeSuspend(Unit)
        }
        return (create(p2 as Continuation<*>, p1 as CoroutineScope) as AvatarLoadCoroutine)
            .invokeSuspend(Unit)
    }

    /**
     * Each call yields a new instance with label 0, so every invoke starts the body from the
     * beginning. The scope argument is not kept.
     */
    override fun create(continuation: Continuation<*>?, obj: Any?): Continuation<*> {
        if(this.classId != 0){
            return AvatarLoadCoroutine(settingsReader, artist, imageView, continuation, 1)
        }
        return AvatarLoadCoroutine(settingsReader, artist, imageView, continuation, 0)
    }

    /** Starts a body from label 0 (see [invoke]). */
    fun invokeSuspend(unit: Unit): Any? = invokeSuspend(Result.success(unit))

    /**
     * Returns COROUTINE_SUSPENDED when the source call suspends. The caller then resumes this
     * object, which re-enters here with label 1 and either the loaded value or a failure in obj.
     */
    override fun invokeSuspend(obj: Result<Any?>): Any?{
        if (this.classId == 0) {
            val coroutineSingletons: CoroutineSingletons = CoroutineState.COROUTINE_SUSPENDED
            val obj2: Any?
            val reader = this.settingsReader
            val artistInfo = this.artist
            val appCompatImageView = this.imageView
            when (this.label) {
                0 -> {
                    // A failure passed in at start is rethrown before any request is built.
                    ResultUtils.throwOnFailure(obj)
                    val context = reader.context

                    val imageSource = artistInfo.primaryImage.source
                    // Set before the source call so that a resume lands in branch 1 instead of
                    // starting the request over.
                    this.label = 1
                    val requestBuilder = ArtistRequestBuilder(context)

                    if (imageSource !is ArtistSource) {
                        BranchErrors.noMatch()
                        return null
                    }

                    requestBuilder.repository = imageSource.repository
                    requestBuilder.primaryKey = imageSource.key
                    // Both keys receive the same source key.
                    requestBuilder.secondaryKey = requestBuilder.primaryKey

                    val artistCallback = ArtistCallback(appCompatImageView)
                    requestBuilder.callback =
                        artistCallback

                    // Body 1 passes false here and sets no callback.
                    ArtistLoader.load(requestBuilder, true)
                    val build = requestBuilder.build()

                    val artistWorker = ArtistScope.get(context)
                    obj2 = artistWorker.source(build, this)
                    if (obj2 === coroutineSingletons) {
                        return coroutineSingletons
                    }
                }
                1 -> {
                    // Resumed path: a failure from the source call is rethrown here. Otherwise the
                    // delivered value takes the place of the value a non-suspending return would
                    // have given.
                    ResultUtils.throwOnFailure(obj)
                    obj2 = obj.getOrThrow()
                }
                else -> {
                    Failures2.throwIllegalState(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                    return null
                }
            }

            // A null result skips the check, and an ArtistMaybe is turned into a thrown error.
            // Every other outcome ends with Unit.
            val result = obj2 as ArtistResult?

            if(result != null) {

                if (result is ArtistMaybe) {
                    throw ArtistErrors.getError(result)
                }
            }
        } else {
            val coroutineSingletons2 = CoroutineState.COROUTINE_SUSPENDED
            val reader = this.settingsReader
            val artistInfo2 = this.artist
            val appCompatImageView2 = this.imageView
            val loaded: Any?
            when (this.label) {
                0 -> {
                    ResultUtils.throwOnFailure(obj)
                    val context2 = reader.context
                    val imageSource2 = artistInfo2.secondaryImage.source
                    this.label = 1

                    val requestBuilder2 = ArtistRequestBuilder(context2)
                    if (imageSource2 !is ArtistSource) {
                        BranchErrors.noMatch()
                        return null
                    }
                    requestBuilder2.repository = imageSource2.repository
                    requestBuilder2.primaryKey = imageSource2.key
                    requestBuilder2.secondaryKey = requestBuilder2.primaryKey

                    ArtistLoader.load(requestBuilder2, false)
                    val build2 = requestBuilder2.build()
                    val appScopeImageViewRequestWorker = ArtistScope.get(context2)
                    loaded = appScopeImageViewRequestWorker.source(build2, this)
                    if (loaded === coroutineSingletons2) {
                        return coroutineSingletons2
                    }
                }
                1 -> {
                    ResultUtils.throwOnFailure(obj)
                    loaded = obj.getOrThrow()
                }
                else -> {
                    Failures2.throwIllegalState(
                        "call to 'resume' before 'invoke' with coroutine"
                    )
                    return null
                }
            }
            // Unlike body 0, this cast is non-null, so a null result throws here.
            val result2 = loaded as ArtistResult

                if (result2 is ArtistMaybe) {
                    throw ArtistErrors.getError(result2)
                }

            // When result() gives null, resources stays null and the drawable is built without
            // them. The second drawable argument is always null.
            val source = result2.result()

            val artistImage: ArtistDrawable? = null

            val resources = if (source != null) ArtistCache.source(source, reader.context.resources) else null

            // The drawable is set in every non-throwing case, always with the squircle shape.
            appCompatImageView2.setImageDrawable(
                ArtistDrawable(
                    resources,
                    artistImage,
                    false,
                    IconShape.SQUIRCLE
                )
            )
        }
        return Unit
    }
}
