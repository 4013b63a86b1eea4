/*
 * Collects unrelated helpers in one object: Compose preview and content functions, Lottie and font
 * loading, wake-lock bookkeeping for service intents, user-unlock checks, set utilities, TLS
 * handshake building and attribute parsing. The Compose functions build nodes through the same
 * sequence of composer calls and register a restarter so the composer can rerun them with the same
 * arguments. loadFontAsync depends on isUserUnlocked, which caches a positive answer in
 * userUnlocked and userManager. startWakefulService and completeWakefulIntent share lock and
 * wakeLockHolder and must be called as a pair for each intent. loadAnimationSuspend waits for
 * loadLottieComposition's task before loading assets in the background.
 */
@file:OptIn(InternalCoroutinesApi::class, InternalComposeApi::class)

package app.core

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Process
import android.os.UserManager
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import dralalio.launcher.R
import org.xmlpull.v1.XmlPullParser
import java.util.Arrays
import java.util.Objects
import java.util.SortedSet
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope as RestartScope
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.Modifier.Companion as EmptyModifier
import androidx.compose.ui.text.font.FontVariation.Settings as FontVariations
import androidx.core.content.res.ColorStateListInflaterCompat as TintListInflater
import app.core.TaskRunnable as TaskRunner
import app.core.lib.Alignments
import app.core.lib.ColorValue
import app.core.lib.CompositionTask
import app.core.lib.DeferredValue
import app.core.lib.EmptyMarker
import app.core.lib.ListenableTask
import app.core.lib.ModifierMaterializer
import app.core.lib.NodeSetters
import app.core.lib.PropertyKey
import app.core.lib.ResultListener
import app.core.lib.ResumableContinuation
import app.core.lib.SizeModifiers
import app.core.lib.SpacedArrangement
import app.core.lib.ValuePair
import coil3.request.ImageRequest as ScopedValues
import coil3.request.Options as ValueHolder
import com.airbnb.lottie.LottieComposition as AnimationComposition
import kotlinx.coroutines.DisposableHandle as CompletionHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job as TaskJob
import kotlinx.coroutines.Job.Key as TaskJobKey
import kotlin.coroutines.CoroutineContext as TaskContext
import okhttp3.CipherSuite as TlsCipher
import okhttp3.Handshake as SessionHandshake
import okhttp3.TlsVersion as TlsProtocols

object LoopUtils {

    /**
     * Shared zero-length array, so callers needing an empty stack trace don't allocate a new one
     * each time.
     */
    val EMPTY_STACK_TRACE = emptyArray<StackTraceElement>()
    /**
     * Written only when an unlock check succeeds, and never reset to false, so a true read skips
     * the lock and the system call. Volatile makes the first-level read in isUserUnlocked see a
     * write made under the lock.
     */
    @Volatile var userUnlocked = false
    /**
     * Cached between unlock checks. It is set to null after a positive answer or after a
     * NullPointerException, so the next check fetches a fresh service.
     */
    var userManager: UserManager? = null
    /**
     * Guards both startWakefulService and completeWakefulIntent, so the extra flag and the
     * acquire/release calls on wakeLockHolder for one intent cannot interleave.
     */
    val lock = Any()
    /**
     * Created lazily by initWakeLockHolder and kept for the process; completeWakefulIntent does
     * nothing while it is still null.
     */
    var wakeLockHolder: WakeLockWrapper? = null

    /**
     * A context with no Job counts as active, so code outside any job is never treated as
     * cancelled.
     */
    fun isCurrentJobActive(ctx: TaskContext): Boolean = (ctx.get(TaskJobKey.INSTANCE) as TaskJob?)?.isActive() ?: true

    /**
     * A key stored with a null value is treated like a missing key and falls back to the key's
     * default.
     */
    fun getOrDefaultValue(b: ValueHolder, k: PropertyKey): Any? = b.values.map[k] ?: k.defaultValue

    /**
     * Checks presence only: an attribute set to any value, even an empty one, returns true.
     */
    fun hasAndroidAttribute(parser: XmlPullParser, attrName: String): Boolean = parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null

    /** Preview column with a loading button and a pair of twin buttons. */
    fun ButtonPreview(p1: UiModifier?, p2: UiComposer, p3: Int) {
        // Column with 8 dp padding and 12 dp spacing holding a loading button and a twin-button
        // pair. The restart group opened here must be closed by endRestartGroup on both branches.
        val composer = p2
        composer.startRestartGroup(486781251)
        val changed = p3 or 6
        val p: UiModifier?
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            p = EmptyModifier.INSTANCE
            val columnModifier = LayoutHelpers.padding(
                SizeModifiers.fillMaxWidth(p, 1.0f),
                8.0f,
                1
            )
            val alignment = Alignments.centerHorizontally
            val measurePolicy = ColumnLayout.measurePolicy(
                SpacedArrangement(12.0f, ArrangementLambda(25)),
                alignment,
                composer,
                54
            )
            // Measure policy, local map, key hash and modifier are read before the node opens,
            // then written in this order once the node exists.
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, columnModifier)
            val factory = NodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            // During first composition a new layout node is created; on recomposition the existing
            // node is reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            UiStatics.set(NodeSetters.SET_MEASURE_POLICY, composer, measurePolicy)
            UiStatics.set(NodeSetters.SET_LOCAL_MAP, composer, localMap)
            UiStatics.set(NodeSetters.SET_KEY_HASH, composer, keyHash)
            UiStatics.applySetter(composer, NodeSetters.APPLY_KEY_HASH)
            UiStatics.set(NodeSetters.SET_MODIFIER, composer, materialized)
            UiStatics.LoadingButton("Loading button", null, true, null, composer, 390, 10)
            CommonUtils.TwinButtons(
                "Twin one",
                "Twin two",
                "Secondary action",
                null,
                null,
                null,
                null,
                composer,
                438,
                120
            )
            // Closes the reusable node started above, after both children have been emitted into
            // it.
            composer.endGroup(true)
        } else {
            composer.skipToGroupEnd()
            p = p1
        }
        // The scope is null when nothing in the body read state that could trigger a restart, so
        // no update block is needed.
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PreviewRestarter(p3, 3, p)
        }
    }

    /**
     * Wraps a header and a content lambda in a scaffold; p5 bit 2 means the caller left p2 at its
     * default.
     */
    fun LoadingContent(
        p1: UiModifier?,
        p2: ContentSpec?,
        p3: UiComposer,
        p4: Int,
        p5: Int
    ) {
        val composer = p3
        composer.startRestartGroup(-1681421986)
        val base = p4 or 6
        val usesDefault = p5 and 2
        // With the default in use, the change bits for p2 are forced to 0x30 instead of being
        // compared with the previous value, because the remembered default replaces it.
        val changed = if (usesDefault != 0) {
            p4 or 0x36
        } else {
            base or if (composer.changedInstance(p2)) 32 else 16
        }
        val p: UiModifier?
        val contentPadding: ContentSpec?
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            if (usesDefault != 0) {
                // The default ContentSpec(16) is built on first composition only;
                // EmptyMarker.VALUE means nothing has been remembered yet in this slot.
                var remembered = composer.rememberedValue()
                if (remembered === EmptyMarker.VALUE) {
                    remembered = DefaultContentSpec(16)
                    composer.updateRememberedValue(remembered)
                }
                contentPadding = remembered as ContentSpec
            } else {
                contentPadding = p2
            }
            val header = LoadingSingletons.header
            // The content lambda captures contentPadding and is remembered under a fixed key, so
            // the scaffold gets the same lambda instance across recompositions.
            val t = LambdaFactory.rememberLambda(
                -406750981,
                ContentLambda(1, contentPadding),
                composer
            )
            val modifier = EmptyModifier.INSTANCE
            LayoutStatics.scaffold(modifier, null, header, t, composer, 3462, 2)
            p = modifier
        } else {
            composer.skipToGroupEnd()
            p = p1
            contentPadding = p2
        }
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            // Passes the original p4 and p5 back so a restart still treats p2 as defaulted when
            // the caller did.
            scope.updateBlock = ContentRestarter(p, contentPadding, p4, p5, 1)
        }
    }

    /** Loads the animation composition, then its image and font assets off the main thread. */
    suspend fun loadAnimationSuspend(
        context: Context, client: AnimationSource?, rawId: String?, assetName: String?,
        resId: String?, cacheKey: String?
    ): AnimationComposition {
        // The task always comes from loadLottieComposition; rawId, assetName and resId are only
        // used later for asset loading.
        val task = loadLottieComposition(context, client, cacheKey)
        // Suspends until either the success listener (mode 0) or the failure listener (mode 1)
        // resumes the continuation. getResult returns the suspension marker unless the task
        // finished during registration.
        val result = suspendCoroutineUninterceptedOrReturn<AnimationComposition> { continuation ->
            val resumable = ResumableContinuation(1, LayoutHelpers.intercepted(continuation))
            // Must run before the listeners are attached so a cancellation of the caller can be
            // observed while waiting.
            resumable.initCancellability()
            task!!.addListener(TaskResultListener(resumable, 0))
            task.addFailureListener(TaskResultListener(resumable, 1))
            resumable.getResult()
        }
        // Image assets are loaded before font assets, each in its own background switch that is
        // awaited before continuing. A composition with neither is returned at once.
        if (!result.imageAssets.isEmpty()) {
            CoroutineBridge.switchContext(
                BackgroundDispatcher.INSTANCE,
                ImageAssetLoader(result, context, rawId, null, 5)
            )
        }
        if (!result.fontAssets.isEmpty()) {
            CoroutineBridge.switchContext(
                BackgroundDispatcher.INSTANCE,
                FontAssetLoader(result, context, assetName, resId, null, 1)
            )
        }
        return result
    }

    /**
     * Only the loading_animation raw resource is loaded; cacheKey decides just which cache key it
     * is stored under.
     */
    fun loadLottieComposition(context: Context, client: AnimationSource?, cacheKey: String?): CompositionTask? {
        if (client is AnimationSource) {
            // The sentinel key is swapped for a key computed from the resource id. Any other
            // value, including null, is passed through unchanged.
            if (cacheKey == "__LottieInternalDefaultCacheKey__") {
                return CompositionFactory.fromRawRes(
                    R.raw.loading_animation, context,
                    CompositionFactory.rawResCacheKey(context, R.raw.loading_animation)
                )
            }
            return CompositionFactory.fromRawRes(R.raw.loading_animation, context, cacheKey)
        }
        // Reached only when client is null, since a non-null AnimationSource always matches the
        // check above.
        BranchErrors.noWhenBranchMatched()
        return null
    }

    /**
     * Creates the holder once and leaves an existing one untouched. startWakefulService calls this
     * while holding lock.
     */
    fun initWakeLockHolder(context: Context) {
        if (wakeLockHolder == null) {
            val holder = WakeLockWrapper(context)
            wakeLockHolder = holder
            synchronized(holder.lock) {
                // Reference counting makes every acquire need its own release, which
                // completeWakefulIntent provides once per marked intent.
                holder.referenceCounted = true
            }
        }
    }

    /**
     * Double-checked: the volatile flag answers quickly once true, and the synchronized block
     * re-checks so only one thread queries the system.
     */
    fun isUserUnlocked(context: Context): Boolean {
        if (userUnlocked) {
            return true
        }
        synchronized(LoopUtils::class.java) {
            if (!userUnlocked) {
                var unlocked = false
                var crash = 1
                // The UserManager can throw an NPE; drop it and retry once more.
                while (crash <= 2) {
                    // With no UserManager available the user is treated as unlocked.
                    if (userManager == null)
                        userManager = context.getSystemService(UserManager::class.java)
                    if (userManager == null) {
                        unlocked = true
                        break
                    }
                    try {
                        // Counts as unlocked when the user is unlocked or when the user isn't
                        // running at all. Example: a stopped profile returns true here even if
                        // locked.
                        unlocked = userManager!!.isUserUnlocked ||
                                !userManager!!.isUserRunning(Process.myUserHandle())
                        break
                    } catch (e: NullPointerException) {
                        // The service is dropped so the second pass fetches it again. After two
                        // failures the loop ends with unlocked still false, and that result is not
                        // cached.
                        userManager = null
                        crash++
                        continue
                    }
                }
                // On a positive answer the cached service is no longer needed, because later calls
                // return from the volatile flag.
                if (unlocked) {
                    userManager = null
                }
                if (unlocked) {
                    userUnlocked = unlocked
                }
                return unlocked
            }
        }
        // Reached when another thread set userUnlocked while this one waited for the monitor.
        return true
    }

    /** True if [list] equals [name], or is [name] wrapped in one balanced pair of parentheses. */
    fun matchesParenthesized(list: String, name: String): Boolean {
        // Trace for list "(abc)" and name "abc": '(' raises depth to 1, ')' at the last index
        // drops it to 0. The trimmed inside "abc" matches, so the result is true.
        if (list == name) {
            return true
        }
        if (list.length == 0) {
            return false
        }
        var inner = 0
        var i = 0
        while (i < list.length) {
            val strict = i
            i++
            val char = list[strict]
            // A list that differs from name must start with '('.
            if (strict == 0 && char != '(') {
                return false
            }
            if (char == '(') {
                inner++
            } else if (char == ')') {
                inner--
                if (inner == 0 && strict != list.length - 1) {
                    return false
                }
            }
        }
        // Unbalanced input such as "(a" ends with a nonzero depth and returns false. Whitespace
        // just inside the parentheses is trimmed before comparing.
        return (inner == 0 && TextTrimming.trim(list.substring(1, list.length - 1))
            .toString() == name)
    }

    fun createEmptyHolder(): NullableHolder {
        return NullableHolder(null)
    }


    /**
     * With a theme, values resolve through it with no default style attribute and no default style
     * resource. Without one, only the AttributeSet and resources are used.
     */
    fun obtainAttributes(
        element: Resources,
        theme: Resources.Theme?,
        values: AttributeSet,
        attrs: IntArray
    ): TypedArray {
        var result: TypedArray =
            if (theme == null) element.obtainAttributes(values, attrs) else theme.obtainStyledAttributes(
                values,
                attrs,
                0,
                0
            )
        return result
    }

    fun applyFontVariations(typeface: Typeface?, variations: FontVariations, context: Context): Typeface? {
        if (typeface == null) {
            return null
        }
        // Without variation settings the typeface is returned as given, and no Paint is touched.
        if (variations.settings.isEmpty()) {
            return typeface
        }
        // Each thread reuses one Paint, so concurrent callers never share a Paint's state.
        val cache = PaintCache.threadPaint
        var paint = cache.get() as Paint?
        if (paint == null) {
            paint = Paint()
            cache.set(paint)
        }
        // Clears settings left from a previous call on this thread before setting the new
        // typeface; otherwise the old variations could still apply to it.
        paint.setFontVariationSettings(null)
        paint.typeface = typeface
        paint.setFontVariationSettings(FontVariationFormatter.toSettingsString(variations, context))
        // The Paint returns the typeface it derived from the variation settings, not the one
        // passed in.
        return paint.typeface
    }

    fun getChildAtOrThrow(parent: ViewGroup, index: Int): View? {
        val view = parent.getChildAt(index)
        if (view != null) {
            return view
        } else {
            // Builds a message such as "Index: 5, Size: 3" and raises it. The null return after it
            // is only there to satisfy the return type.
            val sb = MessageBuilders.startMessage("Index: ", index, ", Size: ")
            IndexErrors.raiseOutOfBounds(parent.childCount, sb)
            return null
        }
    }

    /**
     * Adds x and y in Int arithmetic, then shifts a negative remainder into range. Example: x =
     * -3, y = 1, mod = 5 gives -2 % 5 = -2, then -2 + 5 = 3.
     */
    fun floorMod(x: Int, y: Int, mod: Int): Int {
        val flooredMod = (x + y) % mod
        return if (flooredMod < 0) flooredMod + mod else flooredMod
    }

    /**
     * A set that is already a PredicateSet is unwrapped and its predicate combined with other, so
     * filters don't nest. A sorted input always yields a PredicateSortedSet.
     */
    fun combineSortedSets(
        combine: Set<*>,
        other: ElementPredicate
    ): PredicateSet {
        return if (combine is SortedSet<*>) {
            if (combine is PredicateSet) {
                val existing = combine.predicate
                // The existing predicate must be non-null before it goes into the combined list.
                Objects.requireNonNull(existing)
                PredicateSortedSet(
                    combine.unfiltered as SortedSet<*>, CombinedPredicate(
                        Arrays.asList(existing, other)
                    )
                )
            } else {
                PredicateSortedSet(
                    combine, other
                )
            }
        } else if (combine is PredicateSet) {
            val existing = combine.predicate
            Objects.requireNonNull(existing)
            PredicateSet(
                combine.unfiltered as Set<*>, CombinedPredicate(
                    Arrays.asList(existing, other)
                )
            )
        } else {
            PredicateSet(
                combine, other
            )
        }
    }

    /**
     * Equal when b is a Set of the same size and a contains all of it. A NullPointerException or
     * ClassCastException from containsAll is reported as not equal.
     */
    fun setEquals(a: Set<*>, b: Any?): Boolean {
        return when {
            a === b -> return true
            b is Set<*> -> try {
                a.size == b.size && (a as Set<Any?>).containsAll(b)
            } catch (e: NullPointerException) {
                false
            } catch (e: ClassCastException) {

                false
            }
            else -> false
        }
    }

    /**
     * Sums element hashes with null counted as 0; Int overflow wraps, which matches the
     * Set.hashCode rule, so equal sets give equal results regardless of order.
     */
    fun setHashCode(c: Set<Any?>): Int {
        var result = 0
        for (element in c) {
            result = result + (element?.hashCode() ?: 0)
        }
        return result
    }

    fun isUtf8ContinuationByte(b: Byte): Boolean {
        return b > -65
    }

    fun isLowerAsciiLetter(b: Char): Boolean {
        return b in 'a'..'z'
    }

    fun isUtf8TrailByte(b: Byte): Boolean {
        return b > -65
    }

    /**
     * Rejects infinities and NaN first. Normal values get the implicit leading bit 2^52 added, so
     * 1.0 gives 0x0010000000000000.
     */
    fun doubleMantissaBits(d: Double): Long {
        CommonUtils.checkArgument("not a normal value", isFiniteDouble(d))
        val exponent = Math.getExponent(d)
        val bits = java.lang.Double.doubleToRawLongBits(d) and 0x000fffffffffffffL
        // getExponent returns -1023 for zero and subnormals; their fraction is shifted left by one
        // instead of getting the implicit bit.
        return if (exponent == -1023) {
            bits shl 1
        } else bits or 0x0010000000000000L
    }

    fun isFiniteDouble(d: Double): Boolean {
        // Infinity and NaN have exponent 1024, so only they fail this check.
        return Math.getExponent(d) <= 1023
    }

    /**
     * Items are joined with "," and followed by "},". An empty collection yields only the
     * normalized "},".
     */
    fun <T> formatCollectionAsList(collection: Collection<T>): String =
        TextFormat.normalize(JoinHelpers.joinItems(collection, ",", null, null, null, 62)) +
                TextFormat.normalize("},")

    /**
     * Non-empty collections put each item on its own line with surrounding newlines before "},".
     * An empty one yields " }".
     */
    fun <T> formatCollectionMultiline(collection: Collection<T>): String =
        if (collection.isNotEmpty()) TextFormat.normalize(
            JoinHelpers.joinItems(collection, ",\n", "\n", "\n", null, 56)
        ) + "}," else " }"

    fun <T> formatCollectionAsSet(collection: Collection<T>): String =
        TextFormat.normalize(JoinHelpers.joinItems(collection, ",", null, null, null, 62)) +
                TextFormat.normalize(" }")

    /**
     * The completer is linked to its future both ways before registering, so the completion
     * forwarder can resolve the future through it.
     */
    fun asListenableFuture(await: DeferredValue): CompleterFuture {
        val callback = FutureCompleter()
        callback.resolvable = ResolvableValue()
        val future = CompleterFuture(callback)
        callback.future = future

        // The tag starts as the adapter class and becomes a readable label once the completion
        // callback is registered. If registration throws, the future fails with that exception
        // instead.
        callback.tag = AdapterTag::class.java
        try {
            await.onComplete(CompletionForwarder(4, callback, await))
            callback.tag = "Deferred.asListenableFuture"
        } catch (e: Exception) {
            future.delegate.setException(e)
        }
        return future
    }

    /**
     * Both arguments are checked before the view is built; the names "set1" and "set2" appear in
     * the null-check failure.
     */
    fun toObservableSet(set: Set<*>, yp: SecondarySet): SetPairView {

        CommonUtils.checkNotNull("set1", set)

        CommonUtils.checkNotNull("set2", yp)

        return SetPairView(set, yp)
    }

    /**
     * The provider element is appended after p's existing modifiers.
     */
    fun provideLocal(p: UiModifier, r: LocalProvider): UiModifier {
        return p.then(
            ProvideLocalElement(r)
        )
    }

    /**
     * Lookup order is the request's own values, then its parent's values, then the key's default.
     * A stored null value falls through to the next level.
     */
    fun asCName(ua: ScopedValues, key: PropertyKey): Any? {
        var value = ua.ownValues.map[key]
        if (value == null) {
            value = ua.parent.values.map[key]
            if (value == null) {

                value = key.defaultValue
            }
        }
        return value
    }

    /** Color swatch: a filled, clipped box outlined with the surface outline color. */
    fun AnimatedProgressContent(p1: Int, p2: Long, p3: UiComposer, p4: UiModifier?) {
        val composer = p3
        composer.startRestartGroup(-516870936)
        // If the caller passed no change bits for p2 (bits 1-2 clear), they are computed from the
        // color itself: 4 when it changed, 2 when not. 0x30 marks the modifier as unchanged.
        val changed = (if ((p1 and 6) == 0) {
            (if (composer.changedLong(p2)) 4 else 2) or p1
        } else {
            p1
        }) or 0x30
        var p: UiModifier? = p4
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
            // Shape and colors come from composition locals, so the swatch follows the current
            // theme.
            val shape = (composer.consume(AppShapesLocal.KEY) as AppShapes).cornerShape
            val modifier = EmptyModifier.INSTANCE
            // Fills the clipped shape with p2 as background, then draws a 1 dp outline in the
            // surface outline color on the same shape.
            val filled = LayoutStatics.background(
                ClipModifiers.clip(SizeModifiers.fillMaxSize(modifier), shape, 518143),
                p2,
                StaticHelpers.rectangleShape
            )
            val trackColor: Long = (composer.consume(AppColorsLocal.KEY) as AppColors).surfaceOutline
            val brush = SolidBrush(trackColor)
            BoxContainer.box(filled.then(BorderModifierElement(1.0f, brush, shape)), composer, 0)
            p = modifier
        } else {
            composer.skipToGroupEnd()
        }
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = SwatchRestarter(p1, p2, p)
        }
    }

    fun throwIfCancelled(ctx: TaskContext) {
        // No Job in the context means nothing is thrown.
        val job = ctx.get(TaskJobKey.INSTANCE) as TaskJob?
        if (job != null && !job.isActive()) throw job.getCancellationException()
    }


    suspend fun queryPurchases(
        t: BillingConnection,
        queryPurchasesParams: PurchaseQuery
    ): Any? {
        // Every branch below completes purchasesResult through skuList, either directly with an
        // empty list or from the submitted query. The await at the end depends on this.
        val purchasesResult = DeferredFactory.create()
        val skuList = ResultListener(6, false).apply {
            target = purchasesResult
        }
        val productType = queryPurchasesParams.productType

        // A connection that isn't ready completes at once with the disconnected result and an
        // empty list, without submitting anything.
        if (!t.isReady()) {
            val billingResult = BillingResults.disconnected
            t.logFailure(2, 9, billingResult)
            skuList.onResult(billingResult, PurchaseLists.EMPTY)
        } else if (TextUtils.isEmpty(productType)) {
            Log.isLoggable("BillingClient", 5)
            val billingResult = BillingResults.missingProductType
            t.logFailure(50, 9, billingResult)
            skuList.onResult(billingResult, PurchaseLists.EMPTY)
        } else if (BillingConnection.submitWithTimeout(
                PurchaseQueryTask(t, productType, skuList, 1),
                30000L,
                TimeoutTask(15, t, skuList),
                t.getUiHandler(),
                t.getBackgroundExecutor()
            ) == null
        ) {
            val billingResult = t.getConnectionErrorResult()
            t.logFailure(25, 9, billingResult)
            skuList.onResult(billingResult, PurchaseLists.EMPTY)
        }
        return purchasesResult.awaitValue()


    }

    fun isDebugLayoutEnabled(): Boolean {
        // The reflected class and method are cached after the first call. Any failure, such as the
        // class not being found, gives false.
        return try {
            if (SystemPropertiesCache.propertiesClass == null) {
                SystemPropertiesCache.propertiesClass = Class.forName("android.os.SystemProperties")
            }
            if (SystemPropertiesCache.getBooleanMethod == null) {
                SystemPropertiesCache.getBooleanMethod =
                    SystemPropertiesCache.propertiesClass?.getDeclaredMethod(
                        "getBoolean", *arrayOf(
                            String::class.java, Boolean::class.javaPrimitiveType
                        )
                    )
            }
            // Reads the "debug.layout" system property with false as its default; a non-Boolean
            // result also counts as false.
            val value: Any? =
                SystemPropertiesCache.getBooleanMethod?.invoke(null, *arrayOf<Any>("debug.layout", false))
            (value as? Boolean) == true
        } catch (e: Exception) {
            false
        }
    }

    fun requireJob(ctx: TaskContext): TaskJob? {
        // Raises with the context in the message when no Job is present. The null after it is only
        // there for the return type.
        return ctx.get(TaskJobKey.INSTANCE) as TaskJob?
            ?: run {
                Failures.raiseWithValue("Current context doesn't contain Job in it: ", ctx)
                null
            }
    }

    fun handshakeFromSession(session: SSLSession): SessionHandshake? {
        // Null cipher suites, null-cipher names, a null protocol and "NONE" are each raised before
        // any handshake is built.
        val cipherSuiteString = session.cipherSuite ?: run {
            StateErrors.raise("cipherSuite == null")
            return null
        }
        if ("TLS_NULL_WITH_NULL_NULL" == cipherSuiteString || "SSL_NULL_WITH_NULL_NULL" == cipherSuiteString) {
            Failures.raise("cipherSuite == $cipherSuiteString")
            return null
        }
        val cipherSuite = TlsCipher.LOOKUP.forJavaName(cipherSuiteString)
        val tlsVersionString = session.protocol ?: run {
            StateErrors.raise("tlsVersion == null")
            return null
        }
        if ("NONE" == tlsVersionString) {
            Failures.raise("tlsVersion == NONE")
            return null
        }
        val tlsVersion = TlsProtocols.forJavaName(tlsVersionString)
        // An unverified peer yields an empty certificate list instead of failing the whole
        // handshake.
        val peerCertificates =
            try {
                CertificateLists.toImmutableList(session.peerCertificates)
            } catch (e: SSLPeerUnverifiedException) {
                EmptyItems.INSTANCE
            }
        return SessionHandshake(
            tlsVersion, cipherSuite, CertificateLists.toImmutableList(
                session.localCertificates
            ),
            ListSupplier(peerCertificates, 1)
        )
    }

    /**
     * Reads one color-like attribute. Missing attributes and failed inflation both give a
     * ResolvedColor with color 0 and no shader or state list.
     */
    fun loadBrushAttribute(
        array: TypedArray,
        parser: XmlPullParser,
        theme: Resources.Theme?,
        name: String,
        index: Int
    ): ResolvedColor {
        var brush: ResolvedColor? = null
        if (hasAndroidAttribute(parser, name)) {
            val tv = TypedValue()
            array.getValue(index, tv)
            // Literal color values such as #ff0000 are used directly. Any other value is treated
            // as a resource id and inflated against the theme.
            if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {

                return ResolvedColor(null as Shader?, null as ColorStateList?, tv.data)
            } else {
                val element = array.resources
                val id = array.getResourceId(index, 0)
                try {
                    brush = ResolvedColor.inflate(element, id, theme)
                } catch (ignored: Exception) {
                }
            }
        }
        return brush ?: ResolvedColor(null as Shader?, null as ColorStateList?, 0)
    }

    /**
     * Reads the tint at fixed index 1 of the array. An absent attribute or a failed inflation
     * returns null.
     */
    fun loadTintList(array: TypedArray, parser: XmlPullParser, theme: Resources.Theme?): ColorStateList? {
        if (hasAndroidAttribute(parser, "tint")) {
            val value = TypedValue()
            array.getValue(1, value)
            val type = value.type
            // An unresolved theme attribute cannot be turned into a color here, so it fails loudly
            // instead of returning null.
            if (type == TypedValue.TYPE_ATTRIBUTE) {
                throw UnsupportedOperationException("Failed to resolve attribute at index 1: $value")
            }
            if (type >= TypedValue.TYPE_FIRST_COLOR_INT && type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ColorStateList.valueOf(value.data)
            }
            val resources = array.resources
            val resourceId = array.getResourceId(1, 0)
            return try {
                TintListInflater.createFromXml(resources, resources.getXml(resourceId), theme)
            } catch (e: Exception) {
                null
            }
        }
        return null
    }

    fun startWakefulService(context: Context, intent: Intent): ComponentName? {
        synchronized(lock) {
            LoopUtils.initWakeLockHolder(context)
            // Records whether this intent was already marked before marking it. Only an unmarked
            // intent acquires the wake lock, so resending one intent doesn't acquire twice.
            val isClientBundle = intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
            intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", true)
            val componentName = context.startService(intent)
            // If the service can't be started, nothing is acquired, though the intent stays
            // marked.
            if (componentName == null) {
                return null
            }
            if (!isClientBundle) {
                wakeLockHolder!!.acquire()
            }
            return componentName
        }
    }


    /**
     * Jobs of type ResultJob take their internal path. Other jobs get the handler wrapped as a
     * function reference, with its own cancelling flag passed as onCancelling.
     */
    fun invokeOnCompletion(
        job: TaskJob,
        invokeImmediately: Boolean,
        handler: CompletionCallback
    ): CompletionHandle {
        if (job is ResultJob) {
            return job.invokeOnCompletionInternal(invokeImmediately, handler)
        }
        return job.invokeOnCompletion(
            handler.isOnCancelling(),
            invokeImmediately,
            FunctionReferenceAdapter(
                1, handler, CompletionCallback::class.java, "invoke",
                "invoke(Ljava/lang/Throwable;)V", 0, 0, 7
            )
        )
    }

    /**
     * Releases only for a marked intent and clears the mark first, so completing the same intent
     * twice releases once.
     */
    fun completeWakefulIntent(intent: Intent) {
        synchronized(lock) {
            if (wakeLockHolder != null && intent.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)) {
                intent.putExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false)
                wakeLockHolder!!.release()
            }
        }
    }

    /** Preview listing every color of the app scheme with its name. */
    fun ColorSchemePreview(p1: UiModifier?, p2: UiComposer, p3: Int) {
        // Lists the ten color-scheme entries in a padded column with 4 dp spacing, one row per
        // entry.
        val composer = p2
        composer.startRestartGroup(936477902)
        val changed = p3 or 6
        val modifier: UiModifier?
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            // Names and colors are read from the current theme on each execution, so the list
            // tracks the active scheme.
            val pairs = arrayOfNulls<ValuePair>(10)
            val colorScheme = composer.consume(AppColorsLocal.KEY) as AppColors
            pairs[0] = ValuePair(
                "surfaceBg",
                ColorValue(colorScheme.surfaceBg)
            )
            pairs[1] = ValuePair(
                "surfaceOutline",
                ColorValue(colorScheme.surfaceOutline)
            )
            pairs[2] = ValuePair(
                "containerBg",
                ColorValue(colorScheme.containerBg)
            )
            pairs[3] = ValuePair(
                "actionFg",
                ColorValue(colorScheme.actionFg)
            )
            pairs[4] = ValuePair(
                "actionFgThin",
                ColorValue(colorScheme.actionFgThin)
            )
            pairs[5] = ValuePair(
                "primaryFg",
                ColorValue(colorScheme.primaryFg)
            )
            pairs[6] = ValuePair(
                "secondaryFg",
                ColorValue(colorScheme.secondaryFg)
            )
            pairs[7] = ValuePair(
                "accent",
                ColorValue(colorScheme.accent)
            )
            pairs[8] = ValuePair(
                "onAccent",
                ColorValue(colorScheme.onAccent)
            )
            pairs[9] = ValuePair(
                "onAccentSecondary",
                ColorValue(colorScheme.onAccentSecondary)
            )
            val entries: Iterable<*> = StaticHelpers.listOfElements(pairs)
            modifier = EmptyModifier.INSTANCE
            val cardModifier = LayoutHelpers.padding(
                SizeModifiers.fillMaxWidth(
                    modifier,
                    1.0f
                ),
                16.0f,
                1
            )
            val cardShape = ColumnLayout.measurePolicy(
                SpacedArrangement(
                    4.0f,
                    ArrangementLambda(25)
                ),
                Alignments.start, composer, 6
            )
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, cardModifier)
            val txt = NodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(txt)
            } else {
                composer.useNode()
            }
            UiStatics.set(NodeSetters.SET_MEASURE_POLICY, composer, cardShape)
            UiStatics.set(NodeSetters.SET_LOCAL_MAP, composer, localMap)
            UiStatics.set(NodeSetters.SET_KEY_HASH, composer, keyHash)
            UiStatics.applySetter(composer, NodeSetters.APPLY_KEY_HASH)
            UiStatics.set(NodeSetters.SET_MODIFIER, composer, materialized)
            // The loop sits in its own replace group, so the emitted rows form one group that can
            // change as a whole.
            composer.startReplaceGroup(-472869861)
            for (pieMenuItem in entries) {
                val pair = pieMenuItem as ValuePair
                ButtonContent(
                    pair.first as String,
                    (pair.second as ColorValue).value,
                    null,
                    composer,
                    0
                )
            }

            // Closes the replace group first, then the column node; the order mirrors how they
            // were opened.
            composer.endGroup(false)
            composer.endGroup(true)
        } else {

            composer.skipToGroupEnd()
            modifier = p1
        }
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = PreviewRestarter(p3, 4, modifier)
        }

    }

    /** Row with a color swatch followed by its name. */
    fun ButtonContent(p1: String?, p2: Long, p3: UiModifier?, p4: UiComposer, p5: Int) {
        // Despite its name, fontSize holds the swatch color and is passed to
        // AnimatedProgressContent.
        val text: String? = p1
        val fontSize: Long = p2
        val composer = p4
        composer.startRestartGroup(1031886810)
        // Change bits: text uses 4 or 2, the color uses 32 or 16, and 0x180 marks the modifier as
        // unchanged. Skipping needs both to report unchanged, hence the mask 0x93 compared with
        // 146.
        val changed = p5 or (if (composer.changed(text)) 4 else 2) or
                (if (composer.changedLong(fontSize)) 32 else 16) or 0x180
        val p: UiModifier?
        if (composer.shouldExecute(changed and 1, (changed and 0x93) != 146)) {
            val size = EmptyModifier.INSTANCE
            val bgBrush = SizeModifiers.fillMaxWidth(size, 1.0f)
            val btnShape = RowLayout.measurePolicy(
                SpacedArrangement(
                    12.0f,
                    ArrangementLambda(25)
                ), Alignments.centerVertically, composer, 54
            )
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, bgBrush)
            val factory = NodeSetters.CONSTRUCTOR
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            UiStatics.set(NodeSetters.SET_MEASURE_POLICY, composer, btnShape)
            UiStatics.set(NodeSetters.SET_LOCAL_MAP, composer, localMap)
            UiStatics.set(NodeSetters.SET_KEY_HASH, composer, keyHash)
            UiStatics.applySetter(composer, NodeSetters.APPLY_KEY_HASH)
            UiStatics.set(NodeSetters.SET_MODIFIER, composer, materialized)
            // Shifts the color's change bits into the swatch's first slot. Example: 32 becomes 4
            // and 16 becomes 2, so the swatch sees the same changed state.
            AnimatedProgressContent((changed shr 3) and 0xe, fontSize, composer, null)
            val surfacePrimary: Long = (composer.consume(AppColorsLocal.KEY) as AppColors).primaryFg
            val buttonTextStyle = (composer.consume(AppTypographyLocal.KEY) as AppTypography).bodyStyle
            p = size
            // The text's change bits (changed and 0xe) pass straight through, so the label can
            // skip when only the color changed.
            TextElements.label(
                text, null, surfacePrimary, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                buttonTextStyle, composer, changed and 0xe, 131066
            )

            composer.endGroup(true)
        } else {

            composer.skipToGroupEnd()
            p = p3
        }
        val scope: RestartScope? = composer.endRestartGroup()
        if (scope != null) {
            scope.updateBlock = ColorRowRestarter(text, fontSize, p, p5)
        }

    }

    /** Runs [loader] on [executor], waiting for the user to unlock the device first if needed. */
    fun loadFontAsync(context: Context, loader: Callable<*>, executor: Executor): TaskFuture {
        // The callable is wrapped once and reused by whichever path ends up running it.
        val result = CallableAdapter(10, loader)

        // Already unlocked: the task is submitted now and returned directly, with no receiver
        // registered.
        if (!isUserUnlocked(context)) {
            val future = SettableTaskFuture()
            val unlockHandled = AtomicBoolean()
            val listener = UserUnlockedReceiver(unlockHandled, context, future, result, executor)

            // The receiver is registered before the second check, so an unlock that happens
            // between the checks is still seen.
            context.registerReceiver(listener, IntentFilter("android.intent.action.USER_UNLOCKED"))
            // unlockHandled lets exactly one party start the task. If still locked, or the
            // receiver already claimed it, the future waits and the listener added to it handles
            // cleanup when it completes.
            if (!isUserUnlocked(context) || !unlockHandled.compareAndSet(false, true)) {
                val job = IndexedRunnable(future, unlockHandled, context, listener, 6, false)
                future.addListener(job, SameThreadExecutor.INSTANCE)
                return future
            }
            // This thread claimed the start, so the receiver is removed. An
            // IllegalArgumentException if it's already unregistered is ignored.
            try {
                context.unregisterReceiver(listener)
            } catch (ignored1: IllegalArgumentException) {
            }
            val xml = ListenableTask().apply {
                task = TaskRunner(this, result)
            }
            executor.execute(xml)
            // The returned future follows the task submitted here.
            future.setFuture(xml)
            return future
        }
        val xml = ListenableTask().apply {
            task = TaskRunner(this, result)
        }
        executor.execute(xml)
        return xml
    }

}
