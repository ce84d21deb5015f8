/*
 * Profile display data in which only phone and the tri-state newsletter consent may be null.
 */
package account.address2

data class PersonalDetailsUiModel(
    val name: String,
    val phone: String?,
    val customerNumber: String,
    val fashionPreference: String,
    val email: String,
    val newsletterConsent: Boolean?
)
