/*
 * Opens a product from an Activity using PdpNavigationParams; the empty companion gives companion
 * extensions a receiver.
 */
package de.fenrorel.lounge.pdp.ui

import android.app.Activity

interface PdpNavigator {

    companion object

    fun navigateToProduct(activity: Activity, params: PdpNavigationParams)
}
