package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.Modifier
import coil3.Extras
import coil3.request.ImageRequest
import coil3.request.Options
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.model.Font
import com.airbnb.lottie.LottieImageAsset
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import java.security.cert.Certificate

// The forms in which lowered (compiler-expanded) Compose code and other copied library code call
// the real libraries' members, where they differ from the libraries' own names.

/**
 * Whether a composable's body must run (Compose's Composer.shouldExecute): when [force] (bit 0 of
 * its changed flags) is set, when some argument changed, or when the composer can't skip here.
 */
fun Composer.shouldExecute(force: Int, parametersChanged: Boolean): Boolean =
    force != 0 || parametersChanged || !skipping

/** The composition locals at the current position. */
fun Composer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

/** Closes the current group: a node group ([isNode]) or a replace group. */
fun Composer.endGroup(isNode: Boolean) {
    if (isNode) endNode() else endReplaceGroup()
}

fun Composer.changedLong(value: Long): Boolean = changed(value)

/** The block that re-runs the scope's function when it is invalidated; can only be set. */
var ScopeUpdateScope.updateBlock: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException("The update block of a restart scope can only be set")
    set(value) = updateScope(value)

/** The empty Modifier. */
val Modifier.Companion.INSTANCE: Modifier get() = this

/** The key of the Job element of a coroutine context. */
val Job.Key.INSTANCE: Job.Key get() = this

/** Runs [handler] once the deferred value completes (Job.invokeOnCompletion). */
fun Deferred<*>.onComplete(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)

/** OkHttp's cipher suites, looked up by their Java names. */
val CipherSuite.Companion.LOOKUP: CipherSuite.Companion get() = this

/** An OkHttp handshake whose peer certificates are given by [peerCertificates] when first read. */
operator fun Handshake.Companion.invoke(
    tlsVersion: TlsVersion,
    cipherSuite: CipherSuite,
    localCertificates: List<Certificate>,
    peerCertificates: () -> List<Certificate>
): Handshake = Handshake.get(tlsVersion, cipherSuite, peerCertificates(), localCertificates)

/** The extras of Coil's request options. */
val Options.values: Extras get() = extras

/** The extras a Coil request sets itself. */
val ImageRequest.ownValues: Extras get() = extras

/** The defaults a Coil request falls back on. */
val ImageRequest.parent: ImageRequest.Defaults get() = defaults

/** The extras of a Coil request's defaults. */
val ImageRequest.Defaults.values: Extras get() = extras

/** Coil extras as a map from key to value. */
val Extras.map: Map<Extras.Key<*>, Any> get() = asMap()

/** The value of a Coil extras key when none is set. */
val Extras.Key<*>.defaultValue: Any? get() = default

/** The image assets of a Lottie composition, by id. */
val LottieComposition.imageAssets: Map<String, LottieImageAsset> get() = images ?: emptyMap()

/** The fonts of a Lottie composition, by family and style. */
val LottieComposition.fontAssets: Map<String, Font> get() = fonts ?: emptyMap()
