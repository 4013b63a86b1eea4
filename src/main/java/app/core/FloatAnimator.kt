package app.core

/** The animated float that warm-up and entrance animations drive (Compose's Animatable<Float>). */
typealias FloatAnimator = FloatAnimatable
