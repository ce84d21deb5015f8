/*
 * Translates between the stored user gender and category tab ids, and from tab ids to category
 * slugs.
 */
package de.fenrorel.lounge.solnomex.data

import de.fenrorel.lounge.customer.data.CustomerProfileStorageImpl
import de.fenrorel.lounge.customer.data.UserGender

class CategoryTabIdentifierImpl(
    private val customerProfileStorage: CustomerProfileStorageImpl
) : CategoryTabIdentifier {

    override fun getTabIdForGender(): String {
        val gender = customerProfileStorage.getStoredUserGender()
        // FEMALE gives "2", MALE gives "3", and any other or no stored gender gives "1".
        return when (gender) {
            UserGender.FEMALE -> "2"
            UserGender.MALE -> "3"
            else -> "1"
        }
    }

    /**
     * Only "2" and "3" map back to a gender; "1" and every other id give null.
     */
    override fun parseGender(id: String): UserGender? = when (id) {
        "2" -> UserGender.FEMALE
        "3" -> UserGender.MALE
        else -> null
    }

    /**
     * Unknown ids pass through unchanged, so "99" stays "99".
     */
    override fun toCategorySlug(id: String): String = when (id) {
        "1" -> "all"
        "2" -> "women"
        "3" -> "men"
        "4" -> "kids"
        "58" -> "home"
        else -> id
    }
}
