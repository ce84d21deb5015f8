/*
 * Holds a customer's personal profile values, where phone and newsletter consent are the only
 * nullable fields.
 */
package customer.personal

import de.fenrorel.lounge.customer.data.FashionPreference

data class PersonalDetails(
    val firstName: String,
    val lastName: String,
    val customerNumber: String,
    val email: String,
    val fashionPreference: FashionPreference,
    val phone: String?,
    val hasNewsletterConsent: Boolean?,
)
