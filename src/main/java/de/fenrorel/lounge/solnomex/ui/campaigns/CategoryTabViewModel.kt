/*
 * Loads a category tab and exposes its UI state as a StateFlow. loadCategoryTab puts the load
 * parameters into a trigger flow. The init block collects it with collectLatest, so a new request
 * cancels a fetch still in progress. Each fetch reads the plus experiment values, collects the tab
 * model, updates the state and tracks the load. Failures are reported and turned into an inline or
 * a full-screen message depending on whether content is shown. A hash of the campaign ids is kept
 * in SavedStateHandle to flag a result whose campaigns match the last stored ones. The tracking
 * methods only forward to the delegate.
 */
package de.fenrorel.lounge.solnomex.ui.campaigns

import actions.TrackingAction
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import campaignsui.CampaignDestination
import campaignsui.CategoryTabLoadParams
import campaignsui.CategoryTabTracker
import campaignsui.CategoryTabUiState
import categorytracking.CategoryTabTrackerImpl
import app.ui.base.PreconditionedViewModel as BaseViewModel
import app.ui.base.UiPreconditions
import country.CountryProvider
import de.fenrorel.lounge.diagnostics.BusinessOperationException
import de.fenrorel.lounge.diagnostics.ErrorCodes
import de.fenrorel.lounge.tracing.SignOnProfile
import experiments.PlusExperimentValues
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import loading.LoadTrigger
import plus.PlusExperimentsProviderImpl
import reporting.reportError
import tabmodels.BannerUiModel
import tabmodels.CampaignUiModel
import tabmodels.CategoryTabUiModel
import tabmodels.TrackingParams
import tabs.CategoryTabsRepository
import tracking.Tracker
import usecase.GetCategoryTabUiModel

class CategoryTabViewModel @Inject constructor(
  val getCategoryTabUiModel: GetCategoryTabUiModel,
  val categoryTabsRepository: CategoryTabsRepository,
  val delegate: CategoryTabTrackerImpl,
  val countryProvider: CountryProvider,
  val watchdog: SignOnProfile,
  val tracker: Tracker,
  val selroVanProvider: PlusExperimentsProviderImpl,
  val savedStateHandle: SavedStateHandle,
  uiPreconditions: UiPreconditions
) : BaseViewModel(uiPreconditions), CategoryTabTracker {

  /**
   * Its flow holds the latest load parameters, and it is null until the first loadCategoryTab
   * call.
   */
  val campaignsLoader = LoadTrigger(11)

  val uiStateFlow = MutableStateFlow(CategoryTabUiState(false, null, null, null, null, false))
  val uiState = uiStateFlow.asStateFlow()

  init {
    // The handler is registered before the collector is launched.
    setErrorHandler(::onError)
    launchSafely(viewModelScope) {
      // filterNotNull skips the initial empty value, and collectLatest cancels the running fetch
      // when newer parameters arrive.
      campaignsLoader.flow.filterNotNull().collectLatest { params ->
        fetchCategoryTab(params.tag, params.enableCache)
      }
    }
  }

  private suspend fun fetchCategoryTab(tag: String, enableCache: Boolean) {
    if (enableCache) {
      savedStateHandle["KEY_IS_EXPANDED"] = false
    }
    // Shows the loader when nothing has been loaded yet or when the load uses the cache. A refresh
    // with campaigns already on screen and enableCache false loads without a loader. setLoading
    // also clears any previous errorMessage.
    setLoading(uiState.value.campaigns == null || enableCache)
    // Read once per fetch, so the model request and the tracking call see the same isPlusMember
    // value.
    val plusExperimentValues: PlusExperimentValues = selroVanProvider.getValues()
    // catch handles only failures from the upstream flow. An exception thrown inside the collect
    // block is not caught by it.
    getCategoryTabUiModel(tag, plusExperimentValues.isPlusMember)
      .catch { throwable -> onError(throwable) }
      .collect { uiModel ->
        showCategoryTab(uiModel)
        // Called on each emission, so a flow that emits twice tracks the load twice.
        delegate.trackTabLoaded(uiModel, plusExperimentValues)
      }
  }

  override fun trackCategoryTab(categoryTabTag: String?) = delegate.trackCategoryTab(categoryTabTag)
  override fun trackScreen() = delegate.trackScreen()
  override fun trackCampaignClick(campaignId: String, hasCampaigns: Boolean) =
    delegate.trackCampaignClick(campaignId, hasCampaigns)
  override fun trackCampaignOpened(zalandoCampaignId: Int, sessionSource: BannerUiModel?) =
    delegate.trackCampaignOpened(zalandoCampaignId, sessionSource)
  override fun trackSegments(segments: Map<String, String>?) = delegate.trackSegments(segments)
  override fun trackCampaign(campaign: CampaignUiModel?, position: Int, tabId: String) =
    delegate.trackCampaign(campaign, position, tabId)
  override fun trackClick(params: TrackingParams) = delegate.trackClick(params)
  override fun trackTabLoaded(uiModel: CategoryTabUiModel, plusExperimentValues: PlusExperimentValues) =
    delegate.trackTabLoaded(uiModel, plusExperimentValues)
  override fun trackAction(fromAction: TrackingAction?) = delegate.trackAction(fromAction)
  override fun trackImpression(trackingParams: TrackingParams) = delegate.trackImpression(trackingParams)
  override fun trackTabSegments(tabId: String, segments: Map<String, String>?) =
    delegate.trackTabSegments(tabId, segments)
  override fun flush() = delegate.flush()

  /**
   * A null tag never reaches the loader and shows a loading error right away. A non-null tag
   * starts a fetch through the collector in init.
   */
  fun loadCategoryTab(tag: String?, enableCache: Boolean) {
    when (tag) {
      null -> {
        showError(
          countryProvider.errorMessage(
            BusinessOperationException(ErrorCodes.CATEGORY_TAB_LOADING_NULL_TAG, null, null)
          )
        )
      }
      else -> {
        val params = CategoryTabLoadParams(tag, enableCache)
        campaignsLoader.flow.value = params
      }
    }
  }

  /**
   * Reports the error before showing its message.
   */
  fun onError(throwable: Throwable) {
    reportError(watchdog, this, throwable)
    showError(countryProvider.errorMessage(throwable))
  }

  fun showError(message: String?) {
    // Example: with no campaigns loaded the message goes to errorMessage, and with a single banner
    // loaded it goes to snackbarMessage. Both cases also end loading.
    uiStateFlow.update { state ->
      val campaigns = state.campaigns
      // With content on screen the error is shown inline instead of replacing the content.
      if (campaigns != null &&
        (campaigns.campaigns.isNotEmpty() || campaigns.teasers.isNotEmpty() || campaigns.banners.isNotEmpty())
      ) {
        state.copy(isLoading = false, snackbarMessage = message)
      } else {
        state.copy(isLoading = false, errorMessage = message)
      }
    }
  }

  fun setLoading(isLoading: Boolean) {
    uiStateFlow.update {
      it.copy(isLoading = isLoading, errorMessage = null)
    }
  }

  fun showCategoryTab(categoryModel: CategoryTabUiModel) {
    // Tells whether the campaigns are the same as the ones stored the last time.
    val hashCode = categoryModel.campaigns.joinToString { campaign -> campaign.id }.hashCode()
    val storedHashCode: Int? = savedStateHandle.get<Int>(KEY_CAMPAIGNS_HASHCODE)
    // True only when a hash was stored before and matches. On the first load nothing is stored, so
    // it is false.
    val isEmptyResultByHashCode = storedHashCode == hashCode

    uiStateFlow.update {
      it.copy(
        isLoading = false,
        errorMessage = null,
        campaigns = categoryModel,
        isEmptyResultByHashCode = isEmptyResultByHashCode
      )
    }

    // The hash is written only when it differs, because an equal stored value needs no write.
    if (!isEmptyResultByHashCode) {
      savedStateHandle[KEY_CAMPAIGNS_HASHCODE] = hashCode
    }
  }

  /**
   * Navigation is carried as state, and passing null clears the pending destination.
   */
  fun navigateTo(destination: CampaignDestination?) {
    uiStateFlow.update {
      it.copy(navigateToOpenCampaignDetails = destination)
    }
  }

  companion object {
    private const val KEY_CAMPAIGNS_HASHCODE = "KEY_CAMPAIGNS_HASHCODE"
  }
}
