/*
 * Turns an addresses response into the list the address screen shows: a header first, then one
 * entry per returned address, in response order. For each address it marks whether it is the
 * default billing or delivery address by comparing ids, and looks up a localized country name. It
 * then picks a home or pickup-point variant and builds multi-line display text from that variant
 * plus postcode, city and country. The details model keeps the same variant, so the text and the
 * details describe one choice.
 */
package account.address

import account.address2.AccountBase
import account.address2.AddressDetailsUiModel
import account.address2.AddressHeader
import account.address2.AddressList
import account.address2.AddressUiModel
import account.address2.HomeAddress
import account.address2.ListItem
import account.address2.PackstationAddress
import app.helpers.DataHolder
import app.resources2.ResourceText
import de.fenrorel.lounge.R
import de.fenrorel.lounge.useraccount.data.AddressesResponse
import de.fenrorel.lounge.data.Converter

class AddressConverter(
    private val countryProvider: DataHolder,
    private val resourceProvider: ResourceText,
) : Converter<AddressesResponse, AddressList>() {

    override fun convert(element: AddressesResponse): AddressList = toAddressList(element)

    private fun toAddressList(addressesResponse: AddressesResponse): AddressList {
        // The header goes in before any address, so a null or empty address list yields a list
        // holding only the header.
        val items: MutableList<ListItem> = mutableListOf(AddressHeader)
        addressesResponse.addresses.orEmpty().map { addressResponse ->
            val defaultBillingAddress = addressesResponse.defaultBillingAddress
            val defaultDeliveryAddress = addressesResponse.defaultDeliveryAddress
            val id = addressResponse.id
            val isDefaultBilling = id == defaultBillingAddress?.id
            val isDefaultDelivery = id == defaultDeliveryAddress?.id
            // Stays null when the code is missing, no country is selected, or the lookup returns
            // no name; the text then has no country line.
            val country = addressResponse.countryCode?.let { code ->
                countryProvider.readSelectedCountry()?.getLocalizedCountryName(code)
            }
            // Any pickup point wins over street data: its id and name are shown, and street and
            // additional are dropped for this entry.
            val accountBase: AccountBase = when (addressResponse.pickupPoint) {
                null -> HomeAddress(
                    street = addressResponse.street,
                    additional = addressResponse.additional,
                )

                else -> {
                    val pickupPoint = addressResponse.pickupPoint
                    PackstationAddress(
                        customerId = pickupPoint.id,
                        stationName = pickupPoint.name,
                    )
                }
            }
            val formattedAddress = buildString {
                when (accountBase) {
                    is HomeAddress -> {
                        accountBase.street?.let { append("$it\n") }
                        accountBase.additional?.let { append("$it\n") }
                    }

                    is PackstationAddress -> {
                        accountBase.customerId?.let { append("${resourceProvider.getString(R.string.id)} $it\n") }
                        accountBase.stationName?.let { append("${resourceProvider.getString(R.string.shipping_address_dhl_packstation)} $it\n") }
                    }
                }
                val zipCode = addressResponse.zip
                val city = addressResponse.city
                // Postcode and city are printed only as a pair, so with either one missing neither
                // appears. For example, street "Main 1", no additional, zip "10115", city "Berlin"
                // and country "Germany" give "Main 1\n10115 Berlin\nGermany".
                if (zipCode != null && city != null) {
                    append(zipCode)
                    append(" ")
                    append(city)
                    append("\n")
                }
                // The country comes last with no trailing newline.
                country?.let { append(it) }
            }
            val addressDetails = AddressDetailsUiModel(
                id = id,
                gender = addressResponse.gender,
                firstName = addressResponse.firstName,
                lastName = addressResponse.lastName,
                postCode = addressResponse.zip,
                city = addressResponse.city,
                country = country,
                countryCode = addressResponse.countryCode,
                isDefaultBillingAddress = isDefaultBilling,
                isDefaultDeliveryAddress = isDefaultDelivery,
                additional = accountBase,
            )
            // Missing name parts become empty strings, so a first name "Anna" with no last name
            // gives "Anna " with a trailing space.
            AddressUiModel(
                addressDetails = addressDetails,
                formattedName = "${addressResponse.firstName.orEmpty()} ${addressResponse.lastName.orEmpty()}",
                formattedAddress = formattedAddress,
            )
        }.let { addressResponses ->
            items.addAll(addressResponses)
        }
        return AddressList(items)
    }
}
