package country

import app.helpers.DataHolder
import app.libversion.TypedHolder
import de.fenrorel.lounge.appdomain.model.Country

/**
 * The country of the shop the user is in: the one the region screen stores (the settings'
 * DataHolder of preferences and app domain); null before a shop is chosen.
 */
class CountryProvider(private val countryStorage: DataHolder) {

    fun currentCountry(): Country? = countryStorage.readSelectedCountry()
}

/** The address formatter's country (OrderDetailsMapper's TypedHolder): its value is the CountryProvider. */
val TypedHolder.countryHolder: CountryProvider
    get() = value as CountryProvider
