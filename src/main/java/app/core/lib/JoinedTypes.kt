package app.core.lib

import coil3.Extras
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieTask
import kotlinx.coroutines.Deferred

// Library types named, in copied library code, by app.core names that other app.core classes
// already use for something else.

/** A deferred value of any type (kotlinx.coroutines' Deferred). */
typealias DeferredValue = Deferred<*>

/** A background load of a Lottie composition (Lottie's LottieTask). */
typealias CompositionTask = LottieTask<LottieComposition>

/** A key of Coil's extras, with its default value. */
typealias PropertyKey = Extras.Key<*>

/** A future task that runs a callable and follows the future it returns. */
typealias ListenableTask = app.core.ListenableTask<Any?>
