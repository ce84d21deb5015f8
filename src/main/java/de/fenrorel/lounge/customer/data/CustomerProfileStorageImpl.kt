/*
 * Caches a customer profile and values derived from it in a key-value preferences store.
 * saveCustomerProfile writes the whole object, a save timestamp, the loyalty tier and status as
 * enum names, and the free-delivery benefit. When present, it also writes the gender and a parsed
 * fashion preference. The getters read these keys back, turning stored names into enum values or
 * falling back to defaults.
 */
package de.fenrorel.lounge.customer.data

import preferences.PreferencesStorage

class CustomerProfileStorageImpl(private val preferencesStorage: PreferencesStorage) :
    CustomerProfileStorage {
    companion object {
        private const val PREF_USER_GENDER = "pref_user_gender"
        private const val PREF_LAST_UPDATED = "last_update"
        private const val PREF_PROFILE_KEY = "customer_profile"
        private const val PREF_FASHION_GENDER = "pref_fashion_gender"
        private const val PREF_LOYALTY_MEMBERSHIP_TIER = "pref_loyalty_membership_tier"
        private const val PREF_LOYALTY_MEMBERSHIP_STATUS = "pref_loyalty_membership_status"
        private const val PREF_LOYALTY_FREE_DELIVERY_BENEFIT = "pref_loyalty_free_delivery_benefit"
    }

    /**
     * Gender is removed here because saveCustomerProfile(null) skips the gender branch. The
     * fashion preference key is touched by neither call, so it survives a clear.
     */
    override suspend fun clear() {
        preferencesStorage.remove(PREF_USER_GENDER)
        saveCustomerProfile(null)
    }

    fun getStoredUserGender(): UserGender? {
        val genderString = preferencesStorage.getString(PREF_USER_GENDER, null)
        // valueOf throws IllegalArgumentException if the stored string is not a UserGender
        // constant name.
        return genderString?.let { UserGender.valueOf(it) }
    }

    fun getUserGenderOrDefault(): UserGender = getStoredUserGender() ?: UserGender.FEMALE

    /**
     * Returns -1 until the first saveCustomerProfile call, including a null save.
     */
    fun getLastUpdateTime(): Long = preferencesStorage.getLong(PREF_LAST_UPDATED, -1)

    fun getFashionPreference(): FashionPreference {
        val preference = preferencesStorage.getString(PREF_FASHION_GENDER, null)
        if (preference != null) {
            // A parse result of null falls through to NONE, just like a missing key.
            val parsedPreference = FashionPreferenceParser.parse(preference, true)
            if (parsedPreference != null) {
                return parsedPreference
            }
        }
        return FashionPreference.NONE
    }

    fun getLoyaltyFreeDeliveryBenefit(): LoyaltyBenefitResponse? {
        return preferencesStorage.getObject(
            LoyaltyBenefitResponse::class.java,
            PREF_LOYALTY_FREE_DELIVERY_BENEFIT,
        ) as LoyaltyBenefitResponse?
    }

    override fun getLoyaltyMembershipStatus(): LoyaltyMembershipStatusResponse? {
        return preferencesStorage.getString(
            PREF_LOYALTY_MEMBERSHIP_STATUS,
            null,
        )?.let {
            // The tier and status keys hold enum names written by saveCustomerProfile, and an
            // unknown name makes valueOf throw.
            LoyaltyMembershipStatusResponse.valueOf(it)
        }
    }

    override fun getLoyaltyMembershipTier(): LoyaltyMembershipTierResponse? {
        return preferencesStorage.getString(
            PREF_LOYALTY_MEMBERSHIP_TIER,
            null,
        )?.let {
            LoyaltyMembershipTierResponse.valueOf(it)
        }
    }

    override fun getCustomerProfile(): CustomerResponse? {
        return preferencesStorage.getObject(CustomerResponse::class.java, PREF_PROFILE_KEY) as CustomerResponse?
    }

    override fun saveCustomerProfile(customer: CustomerResponse?) {
        preferencesStorage.putObject(PREF_PROFILE_KEY, customer)
        // The timestamp is refreshed on every save, even when customer is null, such as from
        // clear.
        preferencesStorage.putLong(System.currentTimeMillis(), PREF_LAST_UPDATED)

        // A null customer, membership or tier writes null for this key, so the getter then returns
        // null.
        preferencesStorage.putString(
            PREF_LOYALTY_MEMBERSHIP_TIER,
            customer?.loyaltyMembership?.tier?.name,
        )

        preferencesStorage.putString(
            PREF_LOYALTY_MEMBERSHIP_STATUS,
            customer?.loyaltyMembership?.status?.name,
        )

        preferencesStorage.putObject(
            PREF_LOYALTY_FREE_DELIVERY_BENEFIT,
            customer?.loyaltyMembership?.benefits?.find {
                it.kind == LoyaltyBenefitKind.FREE_DELIVERY
            },
        )

        // A missing gender leaves the previously stored gender in place instead of erasing it.
        customer?.gender?.let { gender ->
            preferencesStorage.putString(PREF_USER_GENDER, gender.name)
        }

        customer?.fashionPreferences?.let {
            // Only the first lounge preference is used, and an empty list stores NONE.
            val preference = it.loungePreferences.firstOrNull()
            val fashionPreference = if (preference != null) {
                FashionPreferenceParser.parse(preference, true) ?: FashionPreference.NONE
            } else {
                FashionPreference.NONE
            }
            // The stored name is parsed again by getFashionPreference with the same parser and
            // flag.
            preferencesStorage.putString(PREF_FASHION_GENDER, fashionPreference.name)
        }
    }
}
