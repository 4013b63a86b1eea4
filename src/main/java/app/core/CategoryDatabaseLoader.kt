/*
 * Runs one of seven suspendable bodies chosen by the variant field: awaiting a PendingCallback
 * registered on a CallbackSource, a CategoryDatabaseManager load, a category database download
 * that is memory-mapped from a temporary file, a billing connection attempt, one step of an
 * introduction video controller, a ResultOperation, and a widget restore from a
 * WidgetBackupHandler's store. invoke never runs the instance it is called on; it has create build
 * a copy carrying receiver, argument and variant, then runs invokeSuspend on that copy with Unit.
 * invokeSuspend is a state machine: label 0 does the first pass and sets the label before each
 * suspending call, and a later resume enters that label, rethrows any failure and finishes. Any
 * unexpected label ends in an illegal-state error.
 */
package app.core

import android.view.View
import app.core.GbqnwQRlLpOlGZptyA
import kotlinx.coroutines.CoroutineScope
import app.core.JzEDDWlguFhORpdaTBKZe
import app.core.T3CCtTiPZ5vN
import app.core.VPgyEVdlr0wUz5o97qEstmFMK
import kotlin.coroutines.Continuation
import app.core.Y6EFS2hRf7wBAklOlVwE7NPQ
import kotlin.Unit
import app.core.ds7RUqbiL5QzFY6qaHhcHyR
import app.core.eOrJ0Q1U1YrAGc0PqO
import app.core.wBaELOSPHgs7UeR3Sw1f5RgRenfFM
import app.core.wXGvZUeI6OQIfwL8SCKecwBkjLX
import app.core.zlSfKhRyheyHkD1R0Tz
import dralalio.launcher.R
import dralalio.launcher.backup.widgets.WidgetBackupHandler
import dralalio.launcher.categorization.CategoryDatabaseManager
import dralalio.launcher.categorization.source.CategoryDatabaseRetrievalException
import dralalio.launcher.util.exception.BrException
import dralalio.launcher.util.exception.ServerConnectionException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.nio.channels.FileChannel
import app.core.CallbackCancellation as CancellationHandler
import app.core.FileWriteCallback as ResponseCallback
import app.core.PlayBillingConnection as BillingConnection

/**
 * Suspend lambda body shared by several call sites: [variant] selects which body runs,
 * [label] holds the point at which the coroutine resumes.
 */
class CategoryDatabaseLoader : SuspendLambdaBase, Function2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine: 0 means not yet started, and every body sets it before
     * its suspending call, so the resumed frame re-enters at the matching branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the body, 0 to 6; fixed at construction and copied by create, where any value other
     * than 0 to 5 falls into the else branch and becomes 6.
     */
    @JvmField
    val variant: Int

    /**
     * Integer input of the body. It is mutable because create writes the attempt number into a
     * billing copy and variant 3 writes it back before suspending.
     */
    @JvmField
    var argument: Int = 0

    /**
     * Object the body works on; its type depends on variant and is cast in create and
     * invokeSuspend, so a mismatched pairing fails with ClassCastException on first use.
     */
    @JvmField
    val receiver: Any?

    constructor(
        argument: Int,
        completion: Continuation<*>?,
        controller: IntroductionVideoController
    ) : super(2, completion) {
        // Fixes the body to the introduction video step, with argument later passed through
        // StateOrdinals.ordinal to pick the step.
        variant = 4
        this.argument = argument
        receiver = controller
    }

    constructor(
        connection: BillingConnection,
        completion: Continuation<*>?
    ) : super(2, completion) {
        // Billing body: argument stays 0 here and is set by create from the attempt number given
        // to invoke.
        variant = 3
        receiver = connection
    }

    constructor(
        receiver: Any?,
        argument: Int,
        completion: Continuation<*>?,
        variant: Int
    ) : super(2, completion) {
        // General form used by create for variants 0, 1, 2, 5 and 6, copying all three values as
        // given.
        this.variant = variant
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Two-argument entry point: p2 is the completion continuation and p1 is forwarded to create.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        return when (variant) {
            3 -> {
                // The billing variant needs a Number here, e.g. invoke(2, c) yields a copy whose
                // argument is 2 and which logs attempt #2.
                val attempt = (p1 as Number).toInt()
                (create(p2 as Continuation<*>?, attempt) as CategoryDatabaseLoader)
                    .invokeSuspend(unit)
            }
            else -> {
                // The scope is only checked by the cast; create does not read value for these
                // variants.
                val scope = p1 as CoroutineScope?
                (create(p2 as Continuation<*>?, scope) as CategoryDatabaseLoader)
                    .invokeSuspend(unit)
            }
        }
    }

    /**
     * Builds the frame that actually runs, with a fresh label of 0, so the original can be invoked
     * again. Only variant 3 reads value.
     */
    override fun create(
        completion: Continuation<*>?,
        value: Any?
    ): Continuation<*> = when (variant) {
        0 -> CategoryDatabaseLoader(receiver as CallbackSource, argument, completion, 0)
        1 -> CategoryDatabaseLoader(receiver as CategoryDatabaseManager, argument, completion, 1)
        2 -> CategoryDatabaseLoader(receiver as CategoryDatabaseDownloader, argument, completion, 2)
        3 -> {
            val loader = CategoryDatabaseLoader(receiver as BillingConnection, completion)
            loader.argument = (value as Number).toInt()
            loader
        }
        4 -> CategoryDatabaseLoader(argument, completion, receiver as IntroductionVideoController)
        5 -> CategoryDatabaseLoader(receiver as ResultOperation, argument, completion, 5)
        else -> CategoryDatabaseLoader(receiver as WidgetBackupHandler, argument, completion, 6)
    }

    /** Resumes the frame with the raw result object: the value, or a Result.Failure. */
    override fun invokeSuspend(result: Result<Any?>): Any? = invokeSuspend(ResultUtils.raw(result))

    @JvmName("invokeSuspendRaw")
    fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant) {
            // Suspends on the continuation built below until something resumes it; the callback
            // and the CancellationHandler both receive source and the same PendingCallback object.
            0 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val source = receiver as CallbackSource
                        val value = argument
                        label = 1
                        val continuation = JzEDDWlguFhORpdaTBKZe<Any?>(
                            1,
                            Y6EFS2hRf7wBAklOlVwE7NPQ.iFor8SVLwiogzFKKahzkmdaTmq(this)
                        )
                        continuation.Bc3WrHgfSRDO3()
                        val callback = PendingCallback(value, source, continuation)
                        // Registration in source.callbackRegistry happens before the handler is
                        // attached and before the continuation's result is requested.
                        source.callbackRegistry.register(callback)
                        continuation.iFor8SVLwiogzFKKahzkmdaTmq(CancellationHandler(0, source, callback))
                        return continuation.nHc1aTc1iWpuwcepiX27tBpFaHaC()
                    }
                    // On resume the delivered value is returned unchanged as the body's result.
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val manager = receiver as CategoryDatabaseManager
                        val value = argument
                        label = 1
                        // load gets this frame; if it suspends, label 1 only rethrows a failure,
                        // so the load's own value is discarded in both paths.
                        if (CategoryDatabaseManager.load(manager, value, this) === suspended) {
                            return suspended
                        }
                        return unit
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // Fetches credentials, downloads the category database into a temporary file and maps
            // it read-only; each value returned after the credential step is wrapped in
            // wBaELOSPHgs7UeR3Sw1f5RgRenfFM, holding either the buffer or a zlSfKhRyheyHkD1R0Tz
            // around CategoryDatabaseRetrievalException.
            2 -> {
                val downloader = receiver as CategoryDatabaseDownloader
                var outcome = result
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val provider = downloader.credentialsProvider
                        label = 1
                        // If fetch completes at once, outcome already holds the credentials and
                        // control falls through to the request code; after a suspension, label 1
                        // resumes with result as outcome.
                        outcome = provider.fetch(this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val credentials = outcome as Credentials
                val auth = RequestAuth(credentials.token)
                // One timestamp feeds both the query and the request setup, so both carry the same
                // time.
                val currentTimeMillis = System.currentTimeMillis()
                val url = RequestUrls.build(CategoryDatabaseQuery(argument, currentTimeMillis))
                val setup = RequestSetup(url, auth, currentTimeMillis, 0)
                val builder = DownloadRequestBuilder()
                setup.configure(builder)
                val request = DownloadRequest(builder)
                val file: File
                try {
                    // A failure to create the file is reported and returned wrapped with code 3
                    // rather than thrown.
                    file = File.createTempFile("cdb_", ".tmp")
                } catch (e: IOException) {
                    ErrorReporter.report(e)
                    return wBaELOSPHgs7UeR3Sw1f5RgRenfFM<Any?>(
                        zlSfKhRyheyHkD1R0Tz(CategoryDatabaseRetrievalException(3, e))
                    )
                }
                // The inner try converts the listed exceptions into wrapped results with codes 3,
                // 2 and 3. FileNotFoundException extends IOException, so its catch must stay
                // before the IOException one or it would get code 3.
                val mapped: Any? = try {
                    try {
                        HttpDownloads.download(downloader.httpClient, request, ResponseCallback(6, file))
                        val channel = FileInputStream(file).channel
                        val buffer: Any? = try {
                            // The length is read at mapping time, after the download has finished
                            // writing, so the buffer spans the whole file.
                            channel.map(FileChannel.MapMode.READ_ONLY, 0L, file.length())
                        } catch (e: Throwable) {
                            // closes the channel, keeping e as the primary failure
                            ds7RUqbiL5QzFY6qaHhcHyR.A6KqfG5IZVov1JjWJ36eYKqhYX(channel, e)
                            throw e
                        }
                        // Closing the channel does not invalidate the mapping, so the returned
                        // buffer stays readable.
                        channel.close()
                        buffer
                    } catch (e: ServerConnectionException) {
                        zlSfKhRyheyHkD1R0Tz(CategoryDatabaseRetrievalException(3, e))
                    } catch (e: FileNotFoundException) {
                        zlSfKhRyheyHkD1R0Tz(CategoryDatabaseRetrievalException(2, e))
                    } catch (e: IOException) {
                        zlSfKhRyheyHkD1R0Tz(CategoryDatabaseRetrievalException(3, e))
                    }
                } catch (e: Throwable) {
                    // Any throwable not converted above still deletes the temp file before
                    // propagating; the normal path deletes it below.
                    file.delete()
                    throw e
                }
                file.delete()
                return wBaELOSPHgs7UeR3Sw1f5RgRenfFM<Any?>(mapped)
            }
            // Returns Unit at once when client.EjDE9QaqPTG5bo1W() is true; otherwise it logs the
            // attempt, passes connection to client.I7nIhTYv0owlWRTC6ZCUH5Aw, and awaits
            // GbqnwQRlLpOlGZptyA.cFI1WcA4mItVdaSB on connection.connectionResults.
            3 -> {
                val connection = receiver as BillingConnection
                val client = connection.billingClient
                val attempt = argument
                var outcome = result
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        if (client.EjDE9QaqPTG5bo1W()) {
                            return unit
                        }
                        BillingLogger.debug("Trying to start connection (attempt #$attempt)")
                        client.I7nIhTYv0owlWRTC6ZCUH5Aw(connection)
                        val results = connection.connectionResults
                        // Writes the attempt back into the frame before suspending.
                        argument = attempt
                        label = 1
                        outcome = GbqnwQRlLpOlGZptyA.cFI1WcA4mItVdaSB(results, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> ResultUtils.throwOnFailure(result)
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val billingResult = outcome as VPgyEVdlr0wUz5o97qEstmFMK
                // Codes -3, 3 and 5 are only logged and 0 logs onConnected, all ending in Unit; -1
                // throws BrException unreported, and any other code, e.g. 2, is reported through
                // ErrorReporter and then thrown.
                when (billingResult.szRaOYk1SsGxRkFQ2p) {
                    -3 -> BillingLogger.error(Helpers.describe(billingResult))
                    3 -> BillingLogger.warn(Helpers.describe(billingResult))
                    5 -> BillingLogger.error(Helpers.describe(billingResult))
                    -1 -> throw BrException(billingResult)
                    0 -> BillingLogger.debug("onConnected")
                    else -> {
                        val e = BrException(billingResult)
                        ErrorReporter.report(e)
                        throw e
                    }
                }
                return unit
            }
            // Each ordinal does its work and then calls controller.switchState, except ordinal 0,
            // which is rejected, ordinal 4, which does nothing, and ordinal 6, which only calls
            // complete.
            4 -> {
                val controller = receiver as IntroductionVideoController
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val secondsUnit = eOrJ0Q1U1YrAGc0PqO.SECONDS
                        // Ordinals outside 0 to 6 throw NoWhenBranchMatchedException.
                        when (StateOrdinals.ordinal(argument)) {
                            0 -> {
                                ThrowHelper.illegalState("Switching to initial state not allowed")
                                return null
                            }
                            1 -> {
                                label = 1
                                // If prepareVideo does not suspend the state switches here;
                                // otherwise label 1 makes the same switchState(3) call on resume.
                                if (IntroductionVideoController.prepareVideo(controller, this) === suspended) {
                                    return suspended
                                }
                                controller.switchState(3)
                                return unit
                            }
                            2 -> {
                                // Started goes to state 4; buffering suspends on
                                // T3CCtTiPZ5vN.create with a value built from 3 and SECONDS, then
                                // goes to 7; stalled, unavailable and failed go to 7 at once;
                                // ended fails; any other state throws.
                                val state = controller.playbackState
                                if (state == PlaybackStarted) {
                                    controller.switchState(4)
                                    return unit
                                }
                                if (state == PlaybackBuffering) {
                                    val wait = wXGvZUeI6OQIfwL8SCKecwBkjLX.Fa75rjSbl7qAKuzLruUqp5MTcQyhG(3, secondsUnit)
                                    label = 2
                                    if (T3CCtTiPZ5vN.create(wait, this) === suspended) {
                                        return suspended
                                    }
                                    controller.switchState(7)
                                    return unit
                                }
                                if (state != PlaybackStalled && state != PlaybackUnavailable && state !is PlaybackFailed) {
                                    if (state == PlaybackEnded) {
                                        ThrowHelper.fail("Video ended before it was started")
                                        return null
                                    }
                                    throw NoWhenBranchMatchedException()
                                }
                                controller.switchState(7)
                                return unit
                            }
                            3 -> {
                                label = 3
                                // No return follows: both this direct path and the label 3 resume
                                // fall through to the code that shows the views and starts the
                                // player.
                                if (controller.waitUntilReady(this) === suspended) {
                                    return suspended
                                }
                            }
                            4 -> return unit
                            5 -> {
                                val wait = wXGvZUeI6OQIfwL8SCKecwBkjLX.Fa75rjSbl7qAKuzLruUqp5MTcQyhG(3, secondsUnit)
                                label = 4
                                if (T3CCtTiPZ5vN.create(wait, this) === suspended) {
                                    return suspended
                                }
                                controller.switchState(7)
                                return unit
                            }
                            6 -> {
                                label = 5
                                // complete's value is ignored; label 5 on resume only rethrows a
                                // failure.
                                if (IntroductionVideoController.complete(controller, this) === suspended) {
                                    return suspended
                                }
                                return unit
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        controller.switchState(3)
                        return unit
                    }
                    // Labels 2 and 4 share one branch, since both waits end in switchState(7).
                    2, 4 -> {
                        ResultUtils.throwOnFailure(result)
                        controller.switchState(7)
                        return unit
                    }
                    3 -> ResultUtils.throwOnFailure(result)
                    5 -> {
                        ResultUtils.throwOnFailure(result)
                        return unit
                    }
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only from ordinal 3; the video, frame and caption become visible and the
                // caption text is set before player.start, and only then is state 5 set.
                controller.videoView.visibility = View.VISIBLE
                controller.videoFrame.visibility = View.VISIBLE
                controller.captionView.visibility = View.VISIBLE
                controller.captionView.setText(R.string.introduction_video_caption_old_home_screen_v2)
                controller.player.start()
                controller.switchState(5)
                return unit
            }
            // Runs ResultOperation.execute with argument; on resume the value is taken from the
            // wrapper's szRaOYk1SsGxRkFQ2p field before the failure check below.
            5 -> {
                val value: Any?
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val operation = receiver as ResultOperation
                        val input = argument
                        label = 1
                        value = ResultOperation.execute(operation, input, this)
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        value = (result as wBaELOSPHgs7UeR3Sw1f5RgRenfFM<*>).szRaOYk1SsGxRkFQ2p
                    }
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Separate from the check on result: this throws a failure carried inside the
                // operation's value itself.
                ResultUtils.throwOnFailure(value)
                return unit
            }
            else -> {
                when (label) {
                    0 -> {
                        ResultUtils.throwOnFailure(result)
                        val store = (receiver as WidgetBackupHandler).widgetStore
                        val value = argument
                        label = 1
                        // The value of restore, including COROUTINE_SUSPENDED, is returned without
                        // comparison; after a suspension, label 1 hands back the resumed value.
                        return store.restore(value, this)
                    }
                    1 -> {
                        ResultUtils.throwOnFailure(result)
                        return result
                    }
                    else -> {
                        ThrowHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
