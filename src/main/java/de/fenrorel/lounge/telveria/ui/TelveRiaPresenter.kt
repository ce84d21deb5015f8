/*
 * Drives the country picker screen. When an app domain is already stored, attaching sends the user
 * home; otherwise every app domain is converted to country rows, and the row matching
 * initialSelectedId is marked. Picking a row stores that domain, then opens onboarding with
 * redirectLink, unless that link resolves to a country selection. initialSelectedId is read while
 * the list is mapped, so set it before attachView or reload.
 */
package de.fenrorel.lounge.telveria.ui

import android.net.Uri
import de.fenrorel.lounge.data.AppPreferences
import de.fenrorel.lounge.data.converter.CountryViewConverter
import de.fenrorel.lounge.links.CountrySelection
import de.fenrorel.lounge.links.LinkService
import de.fenrorel.lounge.ui.AppConfigManager
import de.fenrorel.lounge.ui.Finishable
import de.fenrorel.lounge.ui.base.Presenter
import de.fenrorel.lounge.ui.base.onError
import javax.inject.Inject

class TelveRiaPresenter : Presenter<TelveRiaView>() {
    @Inject lateinit var appPreferences: AppPreferences
    @Inject lateinit var appConfigManager: AppConfigManager
    @Inject lateinit var linkService: LinkService
    @Inject lateinit var converter: CountryViewConverter

    var redirectLink: Uri? = null
    /**
     * -1 selects no row unless some app domain uses that id.
     */
    var initialSelectedId: Int = -1

    override fun appDomainRequired(): Boolean = false

    override fun loginRequired(): Boolean = false

    override fun attachView(view: TelveRiaView) {
        super.attachView(view)
        // A stored domain means the choice is already made, so no list is loaded.
        if (appPreferences.isAppDomainIdPresent) {
            view.goHome()
        } else {
            loadCountryList()
        }
    }

    private fun loadCountryList() {
        val countryList = appConfigManager.getAllAppDomains()
            .map(converter)
            .map { shopItems ->
                shopItems.forEach { it.isSelected = it.appDomainId == initialSelectedId }
                shopItems
            }

        subscribe(countryList,
            { view.setContent(it) },
            { this.onError(it) }
        )
    }

    internal fun setAppDomainFromCountry(countryViewModel: CountryViewModel) {
        // Progress is switched off in both callbacks, so the spinner ends on success and on
        // failure alike.
        view.enableProgress(true)
        subscribe(appConfigManager.setAppDomain(countryViewModel.appDomainId,
            countryViewModel.countryName, countryViewModel.locale),
            {
                view.enableProgress(false)
                val resolvedDeepLink = redirectLink?.let {
                    // If redirectLink is already containing country selection,
                    // do not forward it to the onboarding pages
                    val link = linkService.resolve(it)
                    if (link is CountrySelection) {
                        null
                    } else {
                        it
                    }
                }

                // The view is handed over only if it is Finishable, otherwise null is passed.
                appNavigator.showOnBoardingPage(view as? Finishable, resolvedDeepLink)
            }, {
                view.enableProgress(false)
                onError(it)
            })
    }

    fun reload() {
        // Re-runs the load, re-marking rows from the current initialSelectedId.
        loadCountryList()
    }
}
