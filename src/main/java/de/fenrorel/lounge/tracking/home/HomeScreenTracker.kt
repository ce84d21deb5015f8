/*
 * Maps a bottom-bar tab tap to its tracking event and posts it on the tracking bus as a GtmEvent
 * tagged with the screen the user was on.
 */
package de.fenrorel.lounge.tracking.home

import de.fenrorel.lounge.tracking.TrackingBus
import de.fenrorel.lounge.tracking.TrackingDefinitions.Event
import de.fenrorel.lounge.tracking.TrackingDefinitions.ScreenView
import de.fenrorel.lounge.tracking.gtm.GtmEvent
import de.fenrorel.lounge.ui.main.BottomBarConfig
import de.fenrorel.lounge.ui.main.BottomBarConfig.Button.BUTTON_ACCOUNT
import de.fenrorel.lounge.ui.main.BottomBarConfig.Button.BUTTON_CART
import de.fenrorel.lounge.ui.main.BottomBarConfig.Button.BUTTON_HOME
import de.fenrorel.lounge.ui.main.BottomBarConfig.Button.BUTTON_SETTINGS

class HomeScreenTracker(private val trackingBus: TrackingBus) {

    fun trackTabClick(button: BottomBarConfig.Button, currentScreen: ScreenView) {
        val event = when (button) {
            BUTTON_HOME -> Event.Tab_Click_Lounge
            BUTTON_CART -> Event.Tab_Click_Cart
            BUTTON_ACCOUNT -> Event.Tab_Click_Account
            BUTTON_SETTINGS -> Event.Tab_Click_Settings
            else -> null
        }
        
        // Buttons other than home, cart, account and settings give no event, so taps on them are
        // dropped without posting anything.
        if (event != null) {
            trackingBus.trackEvent(GtmEvent(event, currentScreen, null))
        }
    }
}
