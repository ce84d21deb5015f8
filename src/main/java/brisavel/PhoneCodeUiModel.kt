/*
 * Pairs a phone code with a country name that may be null.
 */
package brisavel

import de.fenrorel.lounge.appdomain.model.PhoneCode

data class PhoneCodeUiModel(
    val phoneCode: PhoneCode,
    val countryName: String?
)
