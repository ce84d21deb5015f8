/*
 * Builds the personal details for the personal details screen from the customer profile and, for
 * users who are not soft users, their newsletter consent. The consent request starts in the given
 * scope before the profile is awaited, so both requests run at the same time. The first lounge
 * preference becomes the fashion preference. Missing required fields stop the build with an
 * exception.
 */
package app.customer.details

import services.AccountService as AppRepository
import customer.personal.PersonalDetails
import de.fenrorel.lounge.customer.data.CustomerResponse
import de.fenrorel.lounge.customer.data.FashionPreference
import de.fenrorel.lounge.customer.data.FashionPreferences
import de.fenrorel.lounge.customer.data.FashionPreferenceParser
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

public class LoadPersonalDetails(
    private val dependencies: AppRepository
) {
    public suspend fun loadPersonalDetails(scope: CoroutineScope): PersonalDetails {
        val isSoftUser = dependencies.tokenStorage.isSoftUser
        // Soft users get no consent request, so hasNewsletterConsent stays null for them rather
        // than false.
        val consentDeferred: Deferred<Boolean>? =
            if (isSoftUser) null else scope.async { FetchNewsletterConsent(dependencies).fetchNewsletterConsent() }

        // The profile is awaited first, so a profile failure is thrown here before the consent
        // result is awaited.
        val customer: CustomerResponse = scope.async { LoadCustomerProfile(dependencies).loadCustomerProfile() }.await()
        val newsletterConsent: Boolean? = consentDeferred?.await()

        val pref: FashionPreferences? = customer.fashionPreferences
        // Only the first of the lounge preferences is used; none gives NONE.
        val extracted = pref?.loungePreferences?.firstOrNull()
        val fashionPreference: FashionPreference = extracted?.let { FashionPreferenceParser.parse(it, true) }
            ?: FashionPreference.NONE

        // First name, last name, customer number and email are required, and a null one throws
        // IllegalArgumentException; phone and consent may stay null.
        return PersonalDetails(
            firstName = customer.firstName ?: throw IllegalArgumentException(
                "Data in personal details is invalid, unable to open Personal Details screen. First name is missing"
            ),
            lastName = customer.lastName ?: throw IllegalArgumentException(
                "Data in personal details is invalid, unable to open Personal Details screen. Last name is missing"
            ),
            customerNumber = customer.customerNumber ?: throw IllegalArgumentException(
                "Data in personal details is invalid, unable to open Personal Details screen. Customer number is missing"
            ),
            email = customer.email ?: throw IllegalArgumentException(
                "Data in personal details is invalid, unable to open Personal Details screen. Email is missing"
            ),
            fashionPreference = fashionPreference,
            phone = customer.phone,
            hasNewsletterConsent = newsletterConsent
        )
    }
}
