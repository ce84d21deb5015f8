/*
 * Home-type address payload that adds a nullable street and an additional line to AccountBase.
 */
package account.address2

import de.fenrorel.lounge.ui.account.model.AddressType
import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeAddress(
    val street: String?,
    val additional: String?
) : AccountBase(AddressType.Home)
