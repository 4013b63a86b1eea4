package app.core

/**
 * Where a Lottie animation comes from (lottie-compose's LottieCompositionSpec): the launcher's
 * loading animation is the raw resource loading_animation.
 */
open class AnimationSource
