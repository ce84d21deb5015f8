/*
 * Holds the state of the my-filter screen: a list of garments whose sizes can be selected, a
 * loading flag and a full-screen error message, exposed read-only as uiState. On creation it reads
 * its arguments from the SavedStateHandle, takes the garments stored there or else starts loading
 * them, and sends two tracking events. Reset and save both work on the garments currently in
 * state. Every change of garments goes through setGarments, which also writes them back to the
 * SavedStateHandle. Failures become a message through errorMapper in setFullScreenError.
 */
package de.fenrorel.lounge.myfilter.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.customer.sync.GaEvent2
import app.di3.ConsentFactory
import app.helpers.TaggedWrapper
import app.internal.SharedTaskHolder
import textutil.TextViewUtils
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions as Tracker
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import filter.ui.model.FilterUiModel2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import myfilter2.MyFilterGarmentUiModel
import myfilter2.loadMyFilter
import myfilter2.saveMyFilter
import myfilter2.MyFilterUiState
import tracking.MyFilterTracker

class MyFilterViewModel(
    internal val errorMapper: TaggedWrapper,
    internal val repository: SharedTaskHolder,
    internal val authService: net.openid.appauth.l_2,
    private val trackerFactory: ConsentFactory,
    internal val watchdog: Watchdog,
    private val savedStateHandle: SavedStateHandle,
    uiPreconditions: Tracker
) : PreconditionedViewModel(uiPreconditions) {

    /**
     * Lazy because campaignId and isFromBrandCatalog are declared further down. The first read
     * happens in init, after both are set, and passes whether no campaign id was given.
     */
    internal val tracker = lazy {
        trackerFactory.create(campaignId == null, isFromBrandCatalog)
    }
    internal val mutableUiState = MutableStateFlow(MyFilterUiState(false, null, null, null, null))
    internal val uiState = mutableUiState.asStateFlow()


    /**
     * A missing filter model makes construction fail with IllegalArgumentException.
     */
    internal val currentFilterModel = savedStateHandle.get<FilterUiModel2>("CURRENT_FILTER_MODEL")
        ?: throw IllegalArgumentException("Required value was null.")

    private val campaignId = savedStateHandle.get<String>("CAMPAIGN_ID")
    private val isFromBrandCatalog = savedStateHandle.get<Boolean>("isFromBrandCatalog") ?: false

    init {
        val isFromCatalog = savedStateHandle.get<Boolean>("IS_ENTRY_FROM_CATALOG") ?: false

        // setGarments stores the list under this same key, so a recreated view model finds it here
        // and skips the load.
        val garment = savedStateHandle.get<List<MyFilterGarmentUiModel>>("MyFilterGarmentUiModel")
        if (garment != null) {
            setGarments(garment)
        } else {
            loadGarments()
        }

        tracker.value.apply {
            sendTrackingEvent(
                bundle = TextViewUtils.createBundle(

                    "productCampaign" to campaignId
                ),
                eventName = "catalog_filterMyfilter_click|catalog|filter|Event - Catalog - Filter"
            )

            // A missing IS_ENTRY_FROM_CATALOG counts as false, which gives FILTER.
            val screenName =
                if (isFromCatalog)
                    ScreenNames.CATALOG
                else
                    ScreenNames.FILTER

            // Opening my filter is a select_filter event (GaEvent2 variant 17).
            trackingBus.dispatch(GaEvent2(screenName, EventElement.MY_FILTER, getEventContext(), 17))
        }

        // Any throwable handed to this callback ends up as the full-screen error.
        launchChecks({ setFullScreenError(it) })
    }

    internal fun loadGarments() {
        // The flag stays set until setGarments or setFullScreenError runs; they are the only
        // members here that clear it.
        mutableUiState.value = mutableUiState.value.copy(isLoading = true)

        launchSafely(
            viewModelScope,
            block = { loadMyFilter(this@MyFilterViewModel) },
        )
    }

    internal fun setGarments(filterContentUiModel: List<MyFilterGarmentUiModel>) {
        savedStateHandle["MyFilterGarmentUiModel"] = filterContentUiModel

        with(mutableUiState) {
            update { v ->
                v.copy(
                    isLoading = false,
                    garments = filterContentUiModel,
                    fullScreenError = null
                )
            }
        }
    }

    /**
     * Deselects every size of every garment (the toolbar's reset, as the older presenter's
     * resetAllValues did); with no garments loaded nothing changes.
     */
    internal fun resetMyFilter() {
        val garments = mutableUiState.value.garments ?: return
        // Going through setGarments keeps the SavedStateHandle in step and clears the loading flag
        // and the error. For example, a garment with size S selected and M unselected ends with
        // both unselected.
        setGarments(garments.map { garment -> garment.copy(sizes = garment.sizes.map { it.copy(selected = false) }) })
    }

    /**
     * Saves the selected sizes (the button under the list); with no garments loaded nothing is
     * sent. The result closes the page or shows the error (saveMyFilter).
     */
    internal fun saveMyFilter() {
        // The list read here is the one that gets saved, even if the state changes while the save
        // runs.
        val garments = mutableUiState.value.garments ?: return
        mutableUiState.update { it.copy(isLoading = true) }
        launchSafely(
            viewModelScope,
            block = { saveMyFilter(this@MyFilterViewModel, garments) },
        )
    }

    /**
     * Garments stay as they are; only the loading flag and the error message change.
     */
    internal fun setFullScreenError(exception: Throwable) {
        with(mutableUiState) {
            update { v ->
                v.copy(
                    isLoading = false,
                    fullScreenError = errorMapper.errorMessage(exception)
                )
            }
        }
    }
}
