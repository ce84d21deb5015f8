package app.bottombar

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.customer.sync.GaEvent
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.deeplinks.RedirectActivity
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogNavigator
import de.fenrorel.lounge.loyalty.ui.loyaltyinfo.LoyaltyInfoDialogViewModel
import de.fenrorel.lounge.solnomex.ui.SolnoMexActivity
import de.fenrorel.lounge.solnomex.ui.SolnoMexFragment
import de.fenrorel.lounge.miravio.ui.MiraVioViewModel
import de.fenrorel.lounge.pdp.ui.PdpFragment
import de.fenrorel.lounge.pdp.ui.SimilarArticlesCarouselViewModel
import de.fenrorel.lounge.reminder.IdGeneratorState
import de.fenrorel.lounge.dordalix.ui.MinoNiaFitInfoViewModel
import de.fenrorel.lounge.sizepicker.ui.SizePickerViewModel
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import io.reactivex.Completable
import kotlin.jvm.internal.FunctionReferenceImpl
import minonia.Interrupted
import pdp.listeners.ManufacturerDetailsBottomSheet
import pdp.listeners.PdpFragmentActions
import pdp.listeners.PdpInitAction
import pdp.listeners.PdpPresenter
import pdp.listeners.PdpView
import quantization.Quantizer
import rx.logError
import sizepicker.Idle
import java.util.concurrent.TimeUnit

// Kinds of ScreenActionFunction that no file constructs (no file builds the class at all; the compose lambdas that
// name it only cast to it): moved here unchanged, out of the build. Each returns once a caller builds its kind.
class ScreenActionFunctionPending(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val index: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {
    /**
     * Each index expects the receiver type its branch casts to, so a mismatched index and receiver
     * throws ClassCastException. Indices above 28 and negative ones fall through to the else
     * branch.
     */
    override fun invoke(): Any? {
        return when (this.index) {
            0 -> {
                val activity = this.receiver as SolnoMexActivity
                // Reading the lateinit navigator fails fast when it was not injected.
                activity.navigator
                // Null when the intent has no extras or no "successMessage" entry. The fragment
                // then gets a null message.
                val message = activity.intent.extras?.getString("successMessage")
                SolnoMexFragment().apply {
                    this.successMessage = message
                }
            }
            1 -> {
                (this.receiver as Quantizer).quantize()
            }
            2 -> {
                (this.receiver as Quantizer).quantize()
            }
            3 -> {
                (this.receiver as LoyaltyInfoDialogViewModel).trackCloseClick()
            }
            4 -> {
                (this.receiver as IdGeneratorState).idSequence.set(0)
                0
            }
            5 -> {
                val state = (this.receiver as MinoNiaFitInfoViewModel).state
                // Compare-and-set retry loop. If another write lands between the read and the set,
                // it re-reads and copies again, so concurrent changes to other fields are kept.
                while (true) {
                    val value = state.value
                    val copy = value.copy(status = Interrupted)
                    if (state.compareAndSet(value, copy)) {
                        break
                    }
                }
                Unit
            }
            6 -> {
                val state = (this.receiver as MinoNiaFitInfoViewModel).state
                while (true) {
                    val value = state.value
                    val copy = value.copy(status = Interrupted)
                    if (state.compareAndSet(value, copy)) {
                        break
                    }
                }
                Unit
            }
            7 -> {
                (this.receiver as CatalogFragment).openFilters()
            }
            8 -> {
                val catalogFragment = this.receiver as CatalogFragment
                // Tablets keep up to 25 recycled views of view type 0 and phones keep 15. Other
                // view types keep the pool's default limit.
                val maxRecycledViews = if (catalogFragment.deviceConfig.isTablet()) 25 else 15
                val pool = RecyclerView.RecycledViewPool()
                pool.setMaxRecycledViews(0, maxRecycledViews)
                pool
            }
            9 -> {
                (this.receiver as RedirectActivity).finish()
            }
            10 -> {
                (this.receiver as MiraVioViewModel).setLoading(true)
            }
            11 -> {
                val presenter = this.receiver as PdpPresenter
                // Disposing the previous timer first means repeated calls restart the 2000 ms
                // delay rather than queue several inits.
                presenter.disposeTimer()
                presenter.subscribeCompletable(
                    Completable.timer(2000L, TimeUnit.MILLISECONDS),
                    PdpInitAction(presenter, 2),
                    presenter::logError,
                )
                Unit
            }
            12 -> {
                val presenter = this.receiver as PdpPresenter
                val pdp = presenter.viewState.pdp
                // Nothing is tracked or shown while no pdp is loaded.
                if (pdp != null) {
                    val gpsrTracker = presenter.gpsrTracker
                    gpsrTracker.tracker.track(
                        GaEvent(
                            ScreenNames.PDP,
                            EventElement.MANUFACTURER_LAYOUT,
                            pdp.configSku,
                            ContentType.CLICK,
                        ),
                    )
                    // requireView and the PdpFragment cast throw if the view is detached or of
                    // another type.
                    val pdpView = presenter.requireView()
                    // Both values may be null. The bottom sheet receives them as they are.
                    val manufacturerDetails = pdp.gpsrPdpUiModel?.manufacturerDetails
                    val globalTradeNumber = pdp.selectedSimple?.globalTradeNumber
                    val pdpFragment = pdpView as PdpFragment
                    val bottomSheet = ManufacturerDetailsBottomSheet().apply {
                        this.manufacturerDetails = manufacturerDetails
                        this.modelIdentifier = pdp.modelIdentifier
                        this.gtin = globalTradeNumber
                    }
                    bottomSheet.show(
                        pdpFragment.childFragmentManager,
                        ManufacturerDetailsBottomSheet::class.java.simpleName,
                    )
                }
                Unit
            }
            13 -> {
                (this.receiver as PdpPresenter).loadModel()
            }
            14 -> {
                val presenter = this.receiver as PdpPresenter
                // Soft users get the hard-login enforcer instead of the dialog. Before that, the
                // opt-in is marked pending and showLoyaltyOptIn on the view (index 15) is stored
                // as sizeSelector.
                if (presenter.tokenStorage.isSoftUser()) {
                    presenter.loyaltyInfoDialogDelegate.markOptInPending()
                    presenter.sizeSelector = ScreenActionFunction(
                        0,
                        presenter.requireView(),
                        PdpView::class.java,
                        "showLoyaltyOptIn",
                        "showLoyaltyOptIn()V",
                        0,
                        15,
                    )
                    val pdpFragment = presenter.requireView() as PdpFragment
                    pdpFragment.authenticationNavigator.showHardLoginEnforcer(
                        pdpFragment,
                        PdpFragmentActions(pdpFragment, 0),
                    )
                } else {
                    val pdpFragment = presenter.requireView() as PdpFragment
                    pdpFragment.loyaltyInfoDialogNavigator.show(
                        pdpFragment.childFragmentManager,
                        LoyaltyInfoDialogNavigator.Source.PDP,
                    )
                }
                // Tracked in both branches, whether or not the dialog is shown directly.
                presenter.tracker.trackLoyaltyInfoClick()
            }
            15 -> {
                val pdpFragment = this.receiver as PdpFragment
                pdpFragment.loyaltyInfoDialogNavigator.show(
                    pdpFragment.childFragmentManager,
                    LoyaltyInfoDialogNavigator.Source.PDP,
                )
            }
            16 -> {
                (this.receiver as SimilarArticlesCarouselViewModel).reload()
            }
            17 -> {
                (this.receiver as SimilarArticlesCarouselViewModel).state.reset()
            }
            18 -> {
                val sizePickerViewModel = this.receiver as SizePickerViewModel
                while (true) {
                    val value = sizePickerViewModel.state.value
                    // Only the first positional field and status change. Everything else is copied
                    // from the current value.
                    val copy = value.copy(false, status = Idle)
                    if (sizePickerViewModel.state.compareAndSet(value, copy)) {
                        break
                    }
                }
                Unit
            }
            19 -> {
                val sizePickerViewModel = this.receiver as SizePickerViewModel
                while (true) {
                    val value = sizePickerViewModel.state.value
                    // Sets the first three positional fields to true, null and null. The rest is
                    // copied.
                    val copy = value.copy(
                        true,
                        null,
                        null,
                    )
                    if (sizePickerViewModel.state.compareAndSet(value, copy)) {
                        break
                    }
                }
                Unit
            }
            // Kinds 20-26 (the voucher sheets' onClickApply, onDismiss and saveVoucher) are members of
            // PromoBottomSheetFragment and VoucherBottomSheetFragment now.
            27 -> {
                // Case-sensitive prefix match on the current thread's name.
                Thread.currentThread().name.startsWith("Firebase Background Thread #", false)
            }
            28 -> {
                Thread.currentThread().name.startsWith("Firebase Blocking Thread #", false)
            }
            else -> null
        }
    }
}
