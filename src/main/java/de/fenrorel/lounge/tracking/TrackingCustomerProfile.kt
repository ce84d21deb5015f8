/*
 * Holds the customer fields passed to tracking. Customer number, gender and registration date may
 * be null, and the other fields are always set.
 */
package de.fenrorel.lounge.tracking

data class TrackingCustomerProfile(
    val hashedCustomerNumber: String,
    val customerNumber: String?,
    val firstName: String,
    val gender: TrackingGender?,
    val isNewsletterSubscribed: Boolean,
    val countedCustomerOrders: Int,
    val isPlusMember: Boolean,
    val registrationDate: Long?
) {
    enum class TrackingGender {
        MALE,
        FEMALE
    }
}
