package app.ui.base

import android.app.Activity

/**
 * An activity's [ActivityOptions] together with how its system bars look. The calls written
 * SystemBarStyle(mask, a, b) are Kotlin default-argument calls whose one explicit value was lost in
 * decompilation (the mask marks the parameters left at their defaults): they take the defaults.
 */
open class SystemBarStyle(
    transition: Boolean = true,
    isLightMode: Boolean = false,
    forceIsLightModeOnNight: Boolean = false,
) : ActivityOptions(noTransition = !transition) {
    constructor(defaultsMask: Int, first: Boolean, second: Boolean) : this()

    constructor(activity: Activity) : this()
}
