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

// Kinds of CheckedChangeListener that nothing in the sources constructs (only 2,3 are built: DeliveryPromiseDialogFragment, CartSuccessDialogFragment). Their branches
// name classes that exist nowhere; each returns to CheckedChangeListener once a caller builds its kind. Out of the build.
@Suppress("UNCHECKED_CAST")
abstract class CheckedChangeListenerPending(val kind: Int, val target: Any?) {

    // from: override fun onCheckedChanged(cb: CompoundButton, checked: Boolean) {
    fun part1(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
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
        else -> Unit
    }

// The else branch of CheckedChangeListener.onCheckedChanged (the filter switch): only kinds 2 (DeliveryPromiseDialogFragment) and 3 (CartSuccessDialogFragment) are built.
            else -> {
                (this.target as FilterSwitchViewHolder).listener.onSwitchToggled(checked, true)
            }
}
