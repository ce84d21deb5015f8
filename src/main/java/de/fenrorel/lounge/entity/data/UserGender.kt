/*
 * Gender values with a case-insensitive lookup; for example, "female" yields FEMALE and any
 * unmatched string yields null.
 */
package de.fenrorel.lounge.entity.data

enum class UserGender(val gender: String) {

    MALE("MALE"),
    FEMALE("FEMALE");

    companion object {

        fun fromGender(gender: String): UserGender? = UserGender.values().firstOrNull { it.gender.equals(other = gender, ignoreCase = true) }
    }
}
