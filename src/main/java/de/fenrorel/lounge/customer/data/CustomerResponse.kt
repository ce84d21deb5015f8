/*
 * Holds the customer record that Moshi deserializes through a generated adapter. Only
 * hashedCustomerNumber is required, and every other field defaults to null when it is absent. The
 * @Json annotations map the snake_case keys, and @Keep stops shrinking from removing the class.
 * The helper methods derive newsletter and plus-membership flags, and each one treats missing data
 * as false.
 */
package de.fenrorel.lounge.customer.data

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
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
    @Json(name = "loyalty")
    val loyaltyMembership: LoyaltyMembershipResponse? = null,
    @Json(name = "is_fb_user")
    val isFbUser: Boolean? = null,
    @Json(name = "is_lounge_first_user")
    val isLoungeFirstUser: Boolean? = null,
    @Json(name = "is_fb_transitioned")
    val isFbTransitioned: Boolean? = null,
    @Json(name = "tncConfirmed")
    val isTncConfirmed: Boolean? = null,
    @Json(name = "onboarded_at")
    val onBoardedAt: String? = null,
    @Json(name = "fashion_preferences")
    val fashionPreferences: FashionPreferences? = null,
    val phone: String? = null,
    @Json(name = "social_channel")
    val socialChannel: SocialChannel? = null,
) {
    /**
     * Both a null list and an empty list give false.
     */
    fun isNewsletterSubscribed(): Boolean = newsletterSubscriptions.orEmpty().isNotEmpty()

    fun isPlusAccessAllowed(): Boolean {
        // A null plusMembership yields a null status, which is not equal to ELIGIBLE, so the
        // result is false.
        return plusMembership?.status == PlusMembershipStatus.ELIGIBLE
    }

    fun isPlusMember(): Boolean {
        return plusMembership?.status == PlusMembershipStatus.MEMBER
    }

    /**
     * This is true only for status ELIGIBLE with type BASE. For example, status MEMBER with type
     * BASE gives false, because isPlusAccessAllowed fails.
     */
    fun isPlusTerminated(): Boolean = isPlusAccessAllowed() && plusMembership?.type == PlusMembershipType.BASE
}
