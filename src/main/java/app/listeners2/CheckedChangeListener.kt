package app.listeners2

import android.widget.CompoundButton
import app.cart.popup.DeliveryPromiseDialogFragment
import app.cart.success.CartSuccessDialogFragment
import app.chip.ChipDelegate
import app.chip.ChipGroupListener
import app.customer.sync.GaEvent
import app.tracking5.GtmBundleEvent
import app.viewholder.FilterSwitchViewHolder
import com.google.android.material.chip.Chip
import de.fenrorel.lounge.catalog.ui.CatalogFragment
import de.fenrorel.lounge.tracking.ga.ContentType
import de.fenrorel.lounge.tracking.ga.EventElement
import de.fenrorel.lounge.tracking.ga.ScreenNames
import de.fenrorel.mobile.consent.categories.HeaderView

// Routes a checked-state change to the handler selected by [kind].
class CheckedChangeListener(@JvmField val kind: Int, @JvmField val target: Any?) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(cb: CompoundButton, checked: Boolean) {
        when (this.kind) {
            0 -> {
                HeaderView.onCheckedChanged(this.target as HeaderView, cb, checked)
            }
            1 -> {
                de.fenrorel.mobile.consent.services.HeaderView.onCheckedChanged(
                    this.target as de.fenrorel.mobile.consent.services.HeaderView,
                    cb,
                    checked
                )
            }
            2 -> {
                // A checked box turns the delivery-promise popup off for this promise type, so the
                // stored flag is the inverse of the box.
                val enable = !checked
                val fragment = this.target as DeliveryPromiseDialogFragment
                // The event is tracked only when the popup is switched off; unchecking stores the
                // flag again but tracks nothing.
                if (checked) {
                    fragment.tracker.trackEvent(
                        "pdp_cartPopup_deliveryDontShow|PDP|Cart Interactions|Event - PDP - Cart Popup",
                        fragment.deliveryPromiseType()
                    )
                }
                fragment.cartStorage.setDeliveryPromisePopupEnabled(fragment.deliveryPromiseType(), enable)
            }
            3 -> {
                val presenter = (this.target as CartSuccessDialogFragment).presenter
                // Storage is updated before tracking, so the setting persists whether or not
                // checked is true; only turning the popup off is tracked.
                presenter.cartStorage.setCartPopupEnabled(!checked)
                if (checked) {
                    val cartTracker = presenter.cartTracker
                    val event = GtmBundleEvent(
                        "pdp_cartPopup_show_off|PDP|Cart Interactions|Event - PDP - Cart",
                        "app.screen.cart.popup",
                        null
                    )
                    val tracker = cartTracker.tracker
                    tracker.track(event)
                    tracker.track(GaEvent(ScreenNames.ADD_TO_CART_POPUP, EventElement.CART_POPUP, null, ContentType.TURN_OFF))
                }
            }
            4 -> {
                val fragment = this.target as CatalogFragment
                fragment.trackerLazy.value.myFilterSwitch(fragment.deepLinkArgs.categoryKey, checked, true)
                val viewModel = fragment.viewModel
                val filterModel = viewModel.filterUiModel
                filterModel.myFilter = viewModel.filterUiModel.myFilter?.copy(isChecked = checked)
                // The scroll-to-top flag is cleared only while no sort is active; with a sort
                // active it keeps its previous value.
                if (!viewModel.filterUiModel.isSortActive()) {
                    viewModel.shouldScrollToTop = false
                }
                val filterUiModel = viewModel.filterUiModel
                // Retries until compareAndSet wins, so a concurrent update to the state flow is
                // never overwritten with a stale copy.
                while (true) {
                    val oldValue = viewModel.filterStateFlow.value
                    val newValue = oldValue.copy(filterUiModel = filterUiModel)
                    if (viewModel.filterStateFlow.compareAndSet(oldValue, newValue)) break
                }
                viewModel.loadCatalog(false, true)
                viewModel.setFilterStatus(true, checked)
            }
            5 -> {
                val chip = this.target as Chip
                val internalListener = chip.j
                if (internalListener != null) {
                    val group = (internalListener as ChipGroupListener).group as ChipDelegate
                    // Unchecking passes selectionRequired, and the group is notified only when
                    // check or uncheck returns true.
                    if (if (checked) group.check(chip) else group.uncheck(chip, group.selectionRequired)) {
                        group.notifyCheckedStateChanged()
                    }
                }
                // The listener in i runs after the group handling, and also when j is null and the
                // group step is skipped.
                val listener = chip.i
                if (listener != null) {
                    listener.onCheckedChanged(cb, checked)
                }
            }
            else -> {
                (this.target as FilterSwitchViewHolder).listener.onSwitchToggled(checked, true)
            }
        }
    }
}
