/*
 * Holds the country selection screen's state in a StateFlow that the fragment renders. On creation
 * it runs the preconditions. It then either signals NoNavigation at once when an app domain is
 * already stored, or loads the countries with the filtered redirect link. Selecting a country
 * marks it in the list and stores it through the repository, after which a Redirect carrying the
 * redirect link is emitted. Failed checks are routed to setError.
 */
package de.fenrorel.lounge.telveria.ui

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.coroutines3.AppDomainPreferences as AppDomainStorage
import countries.CatalogBackedCountryRepository
import telveria.CountryUiModel
import telveria.TelveRiaUiState
import telveria.NavigationEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import de.fenrorel.lounge.links.CountrySelection
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.collections.Dispatcher
import app.helpers.TaggedWrapper
import de.fenrorel.lounge.ui.extension.logViewModelError
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.deeplink.LinkResolver
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions

@HiltViewModel
class TelveRiaViewModel @Inject constructor(
    private val countryRepository: CatalogBackedCountryRepository,
    private val dispatcher: Dispatcher?,
    linkResolver: LinkResolver,
    val errorMessageMapper: TaggedWrapper,
    val watchdog: Watchdog,
    private val localeAwareResourceProviderFactory: Any?,
    appDomainStorage: AppDomainStorage,
    savedStateHandle: SavedStateHandle,
    preconditions: Preconditions
) : PreconditionedViewModel(preconditions, savedStateHandle) {

    /**
     * Initial state: not loading, with the other three fields null.
     */
    private val _state: MutableStateFlow<TelveRiaUiState> =
        MutableStateFlow(TelveRiaUiState(false, null, null, null))
    val state: StateFlow<TelveRiaUiState> = _state.asStateFlow()

    // The redirect link is ignored when it resolves to the country selection itself.
    private val redirectLink: Uri? = savedStateHandle.get<Uri>("redirect_url")
        ?.takeIf { linkResolver.parseLink(it) !is CountrySelection }

    init {
        launchChecks(::setError)
        when {
            // With a domain already stored, no list is loaded and the screen gets NoNavigation,
            // with isLoading left as it is.
            appDomainStorage.hasAppDomainId() -> updateState(NavigationEvent.NoNavigation, null)
            else -> {
                _state.update { it.copy(isLoading = true) }
                launchSafely(viewModelScope) {
                    // redirectLink is null here if it pointed at the country selection itself.
                    val uiModel = countryRepository.loadCountries(redirectLink)
                    _state.update { it.copy(isLoading = false, uiModel = uiModel) }
                }
            }
        }
    }

    override val requiresAuthenticatedSession: Boolean get() = false

    /** A failed check or load: logged, and shown as the screen's error. */
    fun setError(error: Throwable) {
        watchdog.logViewModelError(this, error)
        val message = errorMessageMapper.errorMessage(error)
        _state.update { it.copy(isLoading = false, errorMessage = message) }
    }

    fun refreshCountries() {
        // Does nothing until a country has been selected, so retry has no effect before the first
        // tap.
        _state.value.uiModel?.selectedCountry?.let { selectedCountry ->
            _state.update { it.copy(isLoading = true) }
            launchSafely(viewModelScope) {
                // The Redirect is emitted only after selectCountry returns; if it throws, the next
                // line is not reached and no navigation happens.
                countryRepository.selectCountry(selectedCountry)
                // Once stored, the screen redirects to the redirect link and loading stops.
                updateState(NavigationEvent.Redirect(redirectLink), false)
            }
        }
    }

    /**
     * A country row's tap: the country becomes the selected one (and the only one marked) and is stored, as the
     * region screen applies its chosen shop.
     */
    fun onCountrySelected(country: CountryUiModel) {
        // Example: tapping the country with appDomainId 3 sets isSelected true on that row and
        // false on every other row. With no uiModel loaded, nothing changes and refreshCountries
        // returns at once.
        _state.update { state ->
            state.copy(uiModel = state.uiModel?.let { ui ->
                ui.copy(
                    countries = ui.countries.map { it.copy(isSelected = it.appDomainId == country.appDomainId) },
                    selectedCountry = country.copy(isSelected = true),
                )
            })
        }
        refreshCountries()
    }

    /**
     * A null isLoading keeps the current flag, but navEvent always replaces the current event, so
     * passing null clears it, as the fragment does after navigating.
     */
    fun updateState(
        navEvent: NavigationEvent?,
        isLoading: Boolean?
    ) {
        _state.update {
            it.copy(
                isLoading = isLoading ?: it.isLoading,
                navigationEvent = navEvent
            )
        }
    }

}
