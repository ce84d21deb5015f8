package de.fenrorel.lounge.pdp.sizeselector

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.s_2
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import app.helpers.TaggedWrapper as Navigator
import stock.StockRepository as PdpRepository
import app.parcel.sizes.SizePickerUiModel
import de.fenrorel.lounge.article.data.model.StockStatus
import de.fenrorel.lounge.pdp.sizeselector.adapter.viewholder.SizePickerItemType
import app.parcel.sizes.NavigateAfterSizeSelected as SizePickerResult
import app.parcel.sizes.SizePickerUiState
import app.sizepicker2.SizePickerItemUiModel
import app.pdp.tracking.PdpTracker
import sizepicker.LoadSizesBlock
import sizepicker.SizePickerLazyInitializer
import sizepicker.model.SizePickerParams
import app.ui.base.PreconditionedViewModel
import app.ui.base.Preconditions
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SizePickerViewModel(
    internal val messaging: s_2,
    private val watchdog: Watchdog,
    private val tracker: PdpTracker,
    private val repository: PdpRepository,
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle,
    uiPreconditions: Preconditions
) : PreconditionedViewModel(uiPreconditions) {

    /**
     * Throws if the screen was opened without params under this key.
     */
    private val params: SizePickerParams =
        requireNotNull(savedStateHandle.get<SizePickerParams>("SIZE_PICKER_PARAMS"))

    val pickerLazy = lazy(SizePickerLazyInitializer(0, this))

    private val mutableState = MutableStateFlow(SizePickerUiState(null, false, null, null, null, null))
    val state = mutableState.asStateFlow()

    /**
     * Checks are launched first. showLoading then sets the loading flag, clears any error and
     * starts the size load.
     */
    init {
        setErrorHandler(::showError)
        launchChecks(::showError)
        showLoading()
    }

    /** A failed check or load clears the loading flag and shows the mapped error (the decompiled SizePickerErrorHandler). */
    fun showError(error: Throwable) {
        mutableState.update { it.copy(isLoading = false, error = navigator.errorMessage(error)) }
    }

    fun showLoading() {
        // Compare-and-set loop: if another writer changed the state in between, it retries with
        // the latest value so that update is not lost.
        do {
            val current = mutableState.value
        } while (!mutableState.compareAndSet(current, current.copy(isLoading = true, error = null)))
        viewModelScope.launchSafely(block = LoadSizesBlock(this, null))
    }

    /**
     * The article's sizes with their stock (the recommended one flagged) become the picker's model;
     * the size given in the params is selected. A failure goes to showError (setErrorHandler).
     */
    internal suspend fun loadSizes() {
        val simples = repository.getSimples(params.campaignId, params.configSku, null)
        val items = simples.map { simple ->
            // Sold out and reserved come before the count, as the picker's rows show them.
            val type = when {
                simple.stockStatus == StockStatus.SOLD_OUT -> SizePickerItemType.SOLD_OUT
                simple.stockStatus == StockStatus.RESERVED -> SizePickerItemType.RESERVED
                simple.availableQuantity < 5 -> SizePickerItemType.LOW_STOCK
                else -> SizePickerItemType.NORMAL_STOCK
            }
            SizePickerItemUiModel(simple, type, null, null, simple.isRecommendedSize, "${pickerLazy.value} ${simple.name}")
        }
        val model = SizePickerUiModel(ArrayList(items), null, items.firstOrNull { it.isSizeRecommendationShown }, params.configSku,
            null, false, pickerLazy.value, simples.firstOrNull()?.supplierSizeCountry.orEmpty(), null, null)
        mutableState.update { state ->
            state.copy(model = model, isLoading = false,
                selectedSize = items.firstOrNull { it.article.simpleSku == params.selectedSize?.simpleSku })
        }
    }

    /** The picker's size guide button: the article's size guide page goes to the screen to open (sizeGuideUrl). */
    fun onSizeGuideClicked() {
        launchSafely {
            val url = repository.getSizeGuideUrl(params.campaignId, params.configSku)
            mutableState.update { it.copy(sizeGuideUrl = url) }
        }
    }

    /** The screen opened the size guide page. */
    fun onSizeGuideOpened() = mutableState.update { it.copy(sizeGuideUrl = null) }

    fun confirmSelection() {
        do {
            val state = mutableState.value
            val shouldAddToCartAfter = params.shouldAddToCartAfter
            // Throws if no size is selected, so this must only be called after a selection.
            val selectedSize = requireNotNull(state.selectedSize)
            val content = state.model
            val infoText = content?.onboardingAccessKey
            val showInfo = content != null && content.isOnboardingReco
            // Null when there is no content, and -1 when the size is not in the list.
            val selectedSizeIndex = content?.sizeList?.indexOf(selectedSize)
            val updated = state.copy(
                navigationEvent = SizePickerResult(
                    shouldAddToCartAfter,
                    selectedSize,
                    infoText,
                    showInfo,
                    selectedSizeIndex
                )
            )
        } while (!mutableState.compareAndSet(state, updated))
    }

    /** A size row was clicked (SizeClickListener): it becomes the selected size that confirmSelection reads. */
    fun selectSize(item: SizePickerItemUiModel) {
        do {
            val current = mutableState.value
        } while (!mutableState.compareAndSet(current, current.copy(selectedSize = item)))
    }
}
