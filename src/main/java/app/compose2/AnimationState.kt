package app.compose2

/**
 * The scroll delta that the bring-into-view animation is running towards.
 */
class AnimationState {
    var value: Float = 0f
}
