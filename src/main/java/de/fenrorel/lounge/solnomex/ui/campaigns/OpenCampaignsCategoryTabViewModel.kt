/*
 * Holds the open campaigns state for a category tab in a mutable flow and exposes it read-only as
 * uiState. CategoryTabToolbarFragment writes fetched campaigns straight into stateFlow. Errors
 * registered through setErrorHandler go to setError.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import app.ui.base.PreconditionedViewModel as BaseViewModel
import app.ui.base.UiPreconditions
import country.CountryProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import opencampaigns.OpenCampaignsProvider
import tabmodels.OpenCampaignsUiState

class OpenCampaignsCategoryTabViewModel @Inject constructor(
  val campaignsProvider: OpenCampaignsProvider,
  val countryProvider: CountryProvider,
  uiPreconditions: UiPreconditions
) : BaseViewModel(uiPreconditions) {

  val stateFlow = MutableStateFlow(OpenCampaignsUiState(false, null, null))
  val uiState = stateFlow.asStateFlow()

  init {
    setErrorHandler(::setError)
  }

  /**
   * A null throwable clears the message. Only errorMessage changes, and the campaigns stay as they
   * are.
   */
  fun setError(e: Throwable?) {
    val error = e?.let { cause -> countryProvider.errorMessage(cause) }
    stateFlow.update {
      it.copy(errorMessage = error)
    }
  }
}
