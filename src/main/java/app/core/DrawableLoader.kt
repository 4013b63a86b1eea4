/*
 * Packs seven suspend bodies into one class, with variant choosing the body: variants 0, 1, 4 and
 * 5 return the drawable for drawableId from the Context held in argument, variant 2 loops
 * submitting delay requests while its scope stays active, and variant 3 and the else branch hand
 * this instance once to a stored function. A call goes through invoke, which asks create for a
 * fresh copy carrying the same variant (and the resource id where there is one) with the value
 * placed in argument. It then starts that copy through invokeSuspend with a success Unit result.
 * The looping and single-call bodies store their resume label in drawableId: 0 on first entry, 1
 * after handing control away, and any other value is rejected. The companion load renders a
 * drawable, shaped or not, into a WallpaperBitmap.
 */
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

import kotlin.coroutines.Continuation

import android.content.Context

/**
 * One suspend lambda class shared by several call sites; [variant] selects the body.
 * For the coroutine bodies [drawableId] doubles as the resume state label.
 */
class DrawableLoader : SuspendLambdaBase, CoroutineFunction {
    /**
     * Holds the value passed to invoke, set by create; the single-call bodies clear it before
     * handing control away, and variant 2 stores the scope again before each submit.
     */
    @JvmField
    var argument: Any? = null

    /**
     * create copies it into every new instance, so each copy runs the same body as the instance
     * that built it.
     */
    @JvmField
    val variant: Int

    /**
     * A drawable resource id for variants 0, 1, 4 and 5; the resume label for the others.
     */
    @JvmField
    var drawableId: Int = 0

    constructor(drawableId: Int, variant: Int, completion: Continuation<*>?) : super(2, completion) {
        this.variant = variant
        this.drawableId = drawableId
    }

    /**
     * create uses this for variants 2, 3 and 6; unused is never read, and drawableId stays 0, so
     * these copies begin on the first-entry path.
     */
    constructor(arity: Int, completion: Continuation<*>?, variant: Int, unused: Boolean) : super(arity, completion) {
        this.variant = variant
    }

    /**
     * No body runs on this instance: each branch gets a new copy from create and returns whatever
     * invokeSuspend returns, which is a drawable, Unit, null or COROUTINE_SUSPENDED.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (variant) {
            0 -> {
                val context = value as Context?
                return (create(continuation as Continuation<*>?, context) as DrawableLoader).invokeSuspend(Result.success(unit))
            }

            1 -> {
                val context = value as Context?
                return (create(continuation as Continuation<*>?, context) as DrawableLoader).invokeSuspend(Result.success(unit))
            }

            2 -> {
                val scope = value as CoroutineScope?
                return (create(continuation as Continuation<*>?, scope) as DrawableLoader).invokeSuspend(Result.success(unit))
            }

            3 -> {
                // Unchecked cast; a non-function value fails only when the body calls it.
                val producer = value as ((Any?) -> Any?)?
                return (create(continuation as Continuation<*>?, producer) as DrawableLoader).invokeSuspend(Result.success(unit))
            }

            4 -> {
                val context = value as Context?
                return (create(continuation as Continuation<*>?, context) as DrawableLoader).invokeSuspend(Result.success(unit))
            }

            5 -> {
                val context = value as Context?
                return (create(continuation as Continuation<*>?, context) as DrawableLoader).invokeSuspend(Result.success(unit))
            }

            else -> {
                val callback = value as ((Any?) -> Any?)?
                return (create(continuation as Continuation<*>?, callback) as DrawableLoader).invokeSuspend(Result.success(unit))
            }
        }
    }

    /**
     * Runs this loader on the [argument] it holds (the Context, for the drawable variants): the
     * drawable, or COROUTINE_SUSPENDED (CoroutineBody 8).
     */
    fun load(continuation: Continuation<*>): Any? = invoke(argument, continuation)

    /**
     * Example: a variant 4 loader with drawableId 42, called with a Context, yields a new variant
     * 4 loader with drawableId 42, that Context in argument and p0 as completion.
     */
    override fun create(p0: Continuation<*>?, argument: Any?): Continuation<*> {
        when (variant) {
            0 -> {
                val loader = DrawableLoader(drawableId, 0, p0)
                loader.argument = argument
                return loader
            }

            1 -> {
                val loader = DrawableLoader(drawableId, 1, p0)
                loader.argument = argument
                return loader
            }

            2 -> {
                // drawableId is not copied here, so the new loader starts at label 0.
                val loader = DrawableLoader(2, p0, 2, false)
                loader.argument = argument
                return loader
            }

            3 -> {
                val loader = DrawableLoader(2, p0, 3, false)
                loader.argument = argument
                return loader
            }

            4 -> {
                val loader = DrawableLoader(drawableId, 4, p0)
                loader.argument = argument
                return loader
            }

            5 -> {
                val loader = DrawableLoader(drawableId, 5, p0)
                loader.argument = argument
                return loader
            }

            else -> {
                // Every variant outside 0 to 5 maps to 6, which runs the same else body.
                val loader = DrawableLoader(2, p0, 6, false)
                loader.argument = argument
                return loader
            }
        }
    }

    /**
     * outcome stays Unit unless a branch below sets it to COROUTINE_SUSPENDED or null.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineState.COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                val context = this.argument as Context?
                ResultUtils.throwOnFailure(result)
                // The !! throws if no Context was stored; the drawable comes from this instance's
                // drawableId.
                return context!!.getDrawable(this.drawableId)
            }

            1 -> {
                val context = this.argument as Context?
                ResultUtils.throwOnFailure(result)
                return context!!.getDrawable(this.drawableId)
            }

            2 -> {
                // Label 0 is the first entry; label 1 is a resume after a submit suspended.
                val label = this.drawableId
                val scope: CoroutineScope?
                if (label != 0) {
                    if (label != 1) {
                        // Reached for any label other than 0 or 1.
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = this.argument as CoroutineScope?
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    scope = this.argument as CoroutineScope?
                }
                // When submit does not suspend, the loop checks isActive and submits again; once
                // the scope's context is no longer active, it ends and returns Unit.
                while (scope!!.coroutineContext.isActive) {
                    val request = DelayRequest(27)
                    this.argument = scope
                    // The scope and label 1 are stored before submitting, so a resumed call finds
                    // the scope and takes the label 1 path.
                    this.drawableId = 1
                    // Only an identity match with COROUTINE_SUSPENDED counts as a suspension.
                    if (DelayHelper.from(context).submit(request, this) === suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }

            3 -> {
                val producer = this.argument as ((Any?) -> Any?)?
                val label = this.drawableId
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    // Clearing argument and setting label 1 before the call means a later resume
                    // goes to the label 1 path and finishes with Unit.
                    this.argument = null
                    this.drawableId = 1
                    // Any return other than COROUTINE_SUSPENDED is dropped, and Unit is returned.
                    if (producer!!.invoke(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }

            4 -> {
                val context = this.argument as Context?
                ResultUtils.throwOnFailure(result)
                return context!!.getDrawable(this.drawableId)
            }

            5 -> {
                val context = this.argument as Context?
                ResultUtils.throwOnFailure(result)
                return context!!.getDrawable(this.drawableId)
            }

            else -> {
                // Same single-call flow as variant 3, using the stored callback.
                val callback = this.argument as ((Any?) -> Any?)?
                val label = this.drawableId
                if (label != 0) {
                    if (label == 1) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        Failures2.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    this.argument = null
                    this.drawableId = 1
                    if (callback!!.invoke(this) === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
        }
    }

    companion object {
        /**
         * Draws [drawable] as an icon bitmap at its own size (1 px where it has none), shaped by
         * [processor] (a [DefaultIconProcessor]) unless [original] is set. [user] is the profile
         * the icon is shown for; [defaults] is the callers' default-arguments mask.
         */
        @JvmStatic
        fun load(processor: Any?, drawable: android.graphics.drawable.Drawable, user: android.os.UserHandle?, original: Boolean, defaults: Int): WallpaperBitmap {
            // processor is cast only when original is false and processor is non-null; otherwise
            // the input drawable is drawn as is.
            val shaped = if (original || processor == null) drawable else (processor as DefaultIconProcessor).shape(drawable, null, false)
            // Drawables with no intrinsic size report -1, so a -1 by 48 drawable gives a 1 by 48
            // bitmap.
            val bitmap = android.graphics.Bitmap.createBitmap(
                shaped.intrinsicWidth.coerceAtLeast(1), shaped.intrinsicHeight.coerceAtLeast(1), android.graphics.Bitmap.Config.ARGB_8888)
            val canvas = android.graphics.Canvas(bitmap)
            // The bounds must match the canvas so that drawing fills the whole bitmap; with empty
            // bounds, nothing would be drawn.
            shaped.setBounds(0, 0, canvas.width, canvas.height)
            shaped.draw(canvas)
            // source keeps the unshaped input drawable, not the shaped one.
            return WallpaperBitmap(bitmap).also { it.source = drawable }
        }
    }
}
