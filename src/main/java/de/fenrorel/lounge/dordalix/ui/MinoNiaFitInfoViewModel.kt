/*
 * Holds the state of a multi-size fit-info sheet whose params come from the saved state. On
 * creation it starts the precondition checks, with failures routed to showError, and then runs a
 * LoadFitInfoAction given this view model. User events update the same state flow: tapping a size
 * toggles it inside the model, the cart action launches a RefreshFitInfoAction, and dismissal
 * emits a one-shot navigation event. loadSizeReco fetches a size recommendation on the IO
 * dispatcher, but only for the conflict cases.
 */
package de.fenrorel.lounge.dordalix.ui

import analytics.DordaLixAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.base.PreconditionedViewModel
import app.ui.base.UiPreconditions
import bracketing.SizeBracketingMapper
import de.fenrorel.lounge.dordalix.ui.model.MinoNiaFitInfoCase
import app.feedback3.BannerHelper
import fitinfo.FitInfoModelFactory
import app.cart.addtocart.SkuLabelFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import minonia.Error
import minonia.ConsumableEvent
import minonia.FitInfoNavigation
import app.dordalix.LoadFitInfoAction
import app.dordalix.RefreshFitInfoAction
import app.dordalix.SizeMarker
import app.cart3.CartRepository
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Job
import minonia.MinoNiaFitInfoParams
import minonia.MinoNiaFitInfoUiState
import minonia.MinoNiaProductDetailsUiModel
import minonia.MinoNiaSizeUiModel
import app.sizereco.SizeRecoResult
import resources.ResourceProvider
import sizeprofile.SizeProfileRepository
import sizereco.SizeRecoLoader
import visibility.FitInfoVisibilityPolicy

class MinoNiaFitInfoViewModel(
    val resourceProvider: ResourceProvider,
    private val dordaLixAnalytics: DordaLixAnalytics,
    internal val fitInfoUseCase: FitInfoModelFactory,
    private val sizeProfileRepository: SizeProfileRepository,
    private val dordaLixMapper: SizeBracketingMapper,
    internal val skuLabelFormatter: SkuLabelFormatter,
    private val bannerHelper: BannerHelper,
    private val sizeRecoLoader: SizeRecoLoader,
    private val fitInfoVisibilityPolicy: FitInfoVisibilityPolicy,
    savedStateHandle: SavedStateHandle,
    uiPreconditions: UiPreconditions,
    internal val cartRepository: CartRepository,
) : PreconditionedViewModel(uiPreconditions) {

    internal val sizeMarker = SizeMarker()

    /**
     * Anyone can read it, but it can only be assigned within the module; it stays empty until
     * then.
     */
    var fitInfoOptions: List<MinoNiaSizeUiModel> = emptyList()
        internal set

    /**
     * Construction throws IllegalArgumentException when no params are stored under this key, so
     * the sheet has to be opened with them.
     */
    val params: MinoNiaFitInfoParams =
        requireNotNull(savedStateHandle.get<MinoNiaFitInfoParams>("MULTI_SIZE_FIT_INFO_PARAMS"))

    /**
     * Every later change goes through update, which retries on contention, so concurrent writers
     * don't lose each other's fields.
     */
    internal val _state = MutableStateFlow(MinoNiaFitInfoUiState(null, true, null))
    val state: StateFlow<MinoNiaFitInfoUiState> =
        _state.asStateFlow()

    /**
     * The checks are launched before the load action, and their failures end up as an Error result
     * through showError.
     */
    init {
        launchChecks({ showError(it) })
        launchSafely(viewModelScope) {
            LoadFitInfoAction(this@MinoNiaFitInfoViewModel)()
        }
    }

    /**
     * Returns null unless the screen is a conflict case with details, or when loading throws or
     * the result carries an error.
     */
    internal suspend fun loadSizeReco(
        details: MinoNiaProductDetailsUiModel?
    ): SizeRecoResult? {
        val fitInfoParams = params
        val infoCase = fitInfoParams.infoCase
        // Null details count as no fit info being shown.
        val isFitInfoVisible = details != null
        // && binds tighter than ||, so this returns when details are missing or the case is
        // neither conflict variant. For example, CONFLICT_SCREEN with details passes on to the
        // load.
        if (!isFitInfoVisible || infoCase != MinoNiaFitInfoCase.CONFLICT_SCREEN &&
            infoCase != MinoNiaFitInfoCase.CONFLICT_SCREEN_NO_FIT_INFO
        ) {
            // a size recommendation is only loaded for conflict screens with product details
            return null
        }

        // Any exception from the load becomes null rather than propagating to the caller.
        val sizeReco = runCatching {
            val loader = sizeRecoLoader
            withContext(loader.dispatchers.io) {
                loader.loadSizeReco(fitInfoParams.configSku, fitInfoParams.campaignId)
            }
        }.getOrNull()
        // A result that carries an error is also dropped, so callers get either an error-free
        // result or null.
        return if (sizeReco?.error == null) sizeReco else null
    }

    /** A size was tapped: its selection flips among the shown sizes. */
    fun onSizeSelected(size: MinoNiaSizeUiModel) {
        // Every size with the tapped sku flips, so two taps restore the original selection. When
        // the model is null, the state stays unchanged.
        _state.update { state ->
            val sizes = state.model?.sizes?.map { if (it.sku == size.sku) it.copy(isSelected = !it.isSelected) else it }
            state.copy(model = state.model?.copy(sizes = sizes?.toImmutableList()))
        }
    }

    /** The primary action: the shown sizes are synced into the cart (RefreshFitInfoAction). */
    fun onUpdateCart(): Job = launchSafely(viewModelScope) { RefreshFitInfoAction(this@MinoNiaFitInfoViewModel)() }

    /** The sheet was dismissed: the state asks the fragment to close it. */
    fun onDismiss() {
        // A fresh event is created on each dismissal, so the fragment can consume each one once.
        _state.update { it.copy(navigation = FitInfoNavigation(ConsumableEvent())) }
    }

    fun showError(throwable: Throwable) {
        // Only the result is replaced; the model and the other fields keep their values.
        _state.update { it.copy(result = Error(throwable)) }
    }
}
