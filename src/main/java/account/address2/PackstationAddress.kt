/*
 * Packstation-type address payload that adds a nullable customer id and station name to
 * AccountBase.
 */
package account.address2

import de.fenrorel.lounge.ui.account.model.AddressType
import kotlinx.parcelize.Parcelize

@Parcelize
data class PackstationAddress(
    val customerId: String?,
    val stationName: String?
) : AccountBase(AddressType.Packstation)
