// Stand-in for the shop's account service (part of the backend stand-in, Backend.kt): each signed-in
// customer's profile and credentials in memory, found by the token that the request's session sends; a password
// change checks the old password and stores the new one.
package backend

import java.security.MessageDigest
import okhttp3.mockwebserver.MockResponse

object AccountRoutes : Routes {
    class Account(var email: String, var password: String, var firstName: String? = null, var lastName: String? = null, var phone: String? = null) {
        var newsletter = false
        /** Whether the customer accepted the shop's terms (registered ones did); the onboarding call accepts them. */
        var tncConfirmed = true
        var fashionPreference: String? = null
        /** Whether the customer asked for the account's deletion (the contact form's deletion request). */
        var deletionRequested = false
        val customerNumber = "C" + (email.hashCode().toLong() and 0xffffffffL)
    }

    /** The accounts by their session's id token (the Authorization header's bearer value); a test registers one. */
    fun accounts(backend: Backend) = backend.state("accounts") { HashMap<String, Account>() }

    private fun account(backend: Backend, call: Call): Account? =
        accounts(backend)[call.header("Authorization")?.removePrefix("Bearer ")]

    override fun register(backend: Backend) {
        // The signed-in customer's profile, in CustomerResponse's shape.
        backend.on("GET", "/customer/me") { call ->
            val account = account(backend, call) ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            val hashed = MessageDigest.getInstance("SHA-256").digest(account.customerNumber.toByteArray()).joinToString("") { "%02x".format(it) }
            json(mapOf("hashedCustomerNumber" to hashed, "customerNumber" to account.customerNumber, "email" to account.email,
                "firstName" to account.firstName, "lastName" to account.lastName, "phone" to account.phone,
                "tncConfirmed" to account.tncConfirmed))
        }
        // The terms screen's onboarding (OnboardingRequest): the terms accepted with the chosen fashion preference.
        backend.on("PUT", "/customer/onboarding") { call ->
            val account = account(backend, call) ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            account.fashionPreference = (call.body() as Map<*, *>)["fashion_preference"] as String?
            account.tncConfirmed = true
            MockResponse().setResponseCode(204)
        }
        // The same customer's personal details, in PersonalDetailsResponse's shape.
        backend.on("GET", "/api/customer/customers/self/personal-details") { call ->
            val account = account(backend, call) ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            json(mapOf("first_name" to account.firstName, "last_name" to account.lastName, "customer_number" to account.customerNumber,
                "phone" to account.phone, "email" to account.email, "newsletter_consent" to account.newsletter))
        }
        // The edit screen's save (PersonalDetailsUpdateRequest): names and phone (with its dialling code) replace the held ones.
        backend.on("PUT", "/customer/me/personal-details") { call ->
            val account = account(backend, call) ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            val body = call.body() as Map<*, *>
            account.firstName = body["first_name"] as String
            account.lastName = body["last_name"] as String
            account.phone = body["phone"] as String?
            MockResponse().setResponseCode(204)
        }
        // The personal details screen's account deletion request: stored for the shop's staff.
        backend.on("POST", "/api/customer/customers/self/contact-form/deletions") { call ->
            val account = account(backend, call) ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            account.deletionRequested = true
            MockResponse().setResponseCode(204)
        }
        backend.on("POST", "/api/auth/change-password") { call ->
            val account = account(backend, call) ?: return@on json(mapOf("status" to "401", "message" to "not signed in"), 401)
            val body = call.body() as Map<*, *>
            if (body["old_password"] != account.password) {
                return@on json(mapOf("status" to "403", "message" to "the old password is wrong"), 403)
            }
            account.password = body["new_password"] as String
            MockResponse().setResponseCode(204)
        }
    }
}
