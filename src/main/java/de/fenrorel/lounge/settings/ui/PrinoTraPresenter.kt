/*
 * Drives the shop selection screen: attaching a view loads the app domains, converts them to
 * country items and shows the stored domain apart from the others. Tapping a country only marks
 * it, while changeShop saves the marked country as the new domain, after the session cleaner's
 * work, and then opens the home page.
 */
package de.fenrorel.lounge.settings.ui

import de.fenrorel.lounge.core.SessionCleaner
import de.fenrorel.lounge.telveria.ui.CountryViewModel
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.converter.CountryViewConverter
import de.fenrorel.lounge.ui.AppConfigManager
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError

class PrinoTraPresenter : Presenter<SelectShopView>() {

    lateinit var appConfigManager: AppConfigManager
    internal lateinit var appConfig: AppPreferences
    lateinit var converter: CountryViewConverter
    lateinit var sessionCleaner: SessionCleaner
    private var lastSelected: CountryViewModel? = null
    private var currentSelectedShop: CountryViewModel? = null

    fun loadShopCountries() {
        view.enableProgress(true)
        val appDomain =
                appConfigManager.allAppDomains
                        .map(converter)
                        .map { it.map { it.copy(selected = false) } }

        subscribe(appDomain,
            {
                // The current shop is shown apart from the other shops
                val currentSelected = it.firstOrNull { it.appDomainId == appConfig.appDomainId }!!
                val otherShops = it.filter { it.appDomainId != appConfig.appDomainId }

                view.showCountries(currentSelected, otherShops)
                view.enableProgress(false)
            }, {
                onError(it)
                view.enableProgress(false)
            })
    }

    fun changeShop() {
        // Does nothing until selectShopCountry has stored a choice.
        currentSelectedShop?.let {
            saveNewAppDomain(it)
        }
    }

    fun selectShopCountry(countryViewModel: CountryViewModel) {
        currentSelectedShop = countryViewModel
        // Clears the previous item's flag so at most one country shows as selected; items are
        // changed in place, hence the refresh below.
        lastSelected?.selected = false
        countryViewModel.selected = true
        lastSelected = countryViewModel
        view.refreshCountries()
    }

    override fun attachView(view: SelectShopView) {
        super.attachView(view)
        loadShopCountries()
    }

    private fun saveNewAppDomain(appDomain: CountryViewModel) {
        val completable = appConfigManager.setAppDomain(appDomain.appDomainId, appDomain.countryName,
                appDomain.locale).
                startWith(sessionCleaner.run())
        subscribe(completable,
                {
                    view.enableProgress(false)
                    appNavigator.showHomePage()
                }, { onError(it) })
    }
}
