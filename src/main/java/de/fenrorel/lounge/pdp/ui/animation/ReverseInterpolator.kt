/*
 * Runs an animation backwards: input t gives 1 − t, so 0 maps to 1 and 0.25 maps to 0.75.
 */
package de.fenrorel.lounge.pdp.ui.animation

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class ReverseInterpolator : Interpolator {

    private val delegate = LinearInterpolator()

    override fun getInterpolation(input: Float): Float {
        return 1 - delegate.getInterpolation(input)
    }
}
