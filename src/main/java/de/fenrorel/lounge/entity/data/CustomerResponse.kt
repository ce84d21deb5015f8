/*
 * Moshi model of a customer profile in which only hashedCustomerNumber is required and every other
 * field defaults to null, several of them mapped from snake_case JSON names. Helper members derive
 * newsletter and plus-membership flags from the parsed fields.
 */
package de.fenrorel.lounge.entity.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CustomerResponse(
    val hashedCustomerNumber: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: UserGender? = null,
    val customerNumber: String? = null,
    val registrationDate: Long? = null,
    val newsletterSubscriptions: List<String>? = null,
    val email: String? = null,
    @Json(name = "registration_occurred")
    val registrationOccurred: Boolean? = null,
    @Json(name = "counted_customer_orders")
    val countedCustomerOrders: Int? = null,
    @Json(name = "plus_status")
    val plusMembership: PlusMembership? = null,
    @Json(name = "is_fb_user")
    val isFbUser: Boolean? = null,
    @Json(name = "is_lounge_first_user")
    val isLoungeFirstUser: Boolean? = null,
    @Json(name = "is_fb_transitioned")
    val isFbTransitioned: Boolean? = null,
    /** Indicates whether the user has confirmed having read and accepted
     * the terms and conditions. */
    @Json(name = "tncConfirmed")
    val isTncConfirmed: Boolean? = null,
    /** The hidden campaigns' secrets that the older profile provider keeps (the JSON adapter doesn't read them: null). */
    val hiddenEventSecrets: Array<String>? = null
) {

    /**
     * False for both a null and an empty subscription list.
     */
    val isNewsletterSubscribed: Boolean get() = !newsletterSubscriptions.isNullOrEmpty()

    /**
     * A null plusMembership compares unequal to ELIGIBLE and so yields false; the same holds for
     * isPlusMember.
     */
    fun isPlusAccessAllowed(): Boolean = plusMembership?.status == PlusMembershipStatus.ELIGIBLE

    fun isPlusMember(): Boolean = plusMembership?.status == PlusMembershipStatus.MEMBER

    /**
     * True only when the status is ELIGIBLE and the type is BASE; a null plusMembership or any
     * other status gives false.
     */
    fun isPlusTerminated(): Boolean {
        return if (isPlusAccessAllowed()) {
            plusMembership?.type == PlusMembershipType.BASE
        } else {
            false
        }
    }
}
