package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/** Composable lambdas of lowered Compose code (Compose's rememberComposableLambda). */
object LambdaFactory {
    /**
     * The composable lambda running [block], kept in the composition under [key] and made anew
     * when [block] changes.
     */
    fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda {
        composer.startReplaceGroup(key)
        val changed = composer.changed(block)
        var lambda = composer.rememberedValue()
        if (changed || lambda === Composer.Empty) {
            lambda = composableLambdaInstance(key, true, block)
            composer.updateRememberedValue(lambda)
        }
        composer.endReplaceGroup()
        return lambda as ComposableLambda
    }
}
