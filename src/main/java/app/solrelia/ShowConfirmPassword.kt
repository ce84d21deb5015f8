/*
 * Navigation event requesting password confirmation, with authentication type, optional email and
 * fashion preference.
 */
package app.solrelia

import de.fenrorel.lounge.customer.data.FashionPreference

data class ShowConfirmPassword(
    val authenticationType: String,
    val email: String?,
    val fashionPreference: FashionPreference?,
) : NavigationEvent()
