/*
 * Navigation event carrying personal details to edit; only phone may be null.
 */
package app.account

import de.fenrorel.lounge.customer.data.FashionPreference

data class OpenEditPersonalDetailsScreen(
  val firstName: String,
  val lastName: String,
  val phone: String?,
  val fashionPreference: FashionPreference,
) : NavigationEvent()
