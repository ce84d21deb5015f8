package app.animation

/**
 * The animation vectors that values are converted to and from: Compose's own.
 */
typealias Vector1 = androidx.compose.animation.core.AnimationVector1D

typealias Vector2 = androidx.compose.animation.core.AnimationVector2D

typealias Vector4 = androidx.compose.animation.core.AnimationVector4D

/**
 * An animation that a listener is handed; the listener only takes it.
 */
interface AnimationHandle
