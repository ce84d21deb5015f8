package app.consent2

import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * Supplies the screen name that identifies a screen in tracking.
 */
interface ScreenNameProvider {
    val screenName: ScreenNames
}
