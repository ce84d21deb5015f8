package screens

import de.fenrorel.lounge.tracking.ga.ScreenNames

/**
 * A screen that tells its tracking names: the label that its screen views carry, and the screen.
 */
interface ScreenNamesProvider {
    val screenName: String
    val screenNames: ScreenNames
}
