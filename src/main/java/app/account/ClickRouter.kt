/*
 * Runs one of several click actions chosen by an integer id, casting the stored target and payload
 * to the types that action expects. Kind 6 writes a chosen cancellation reason into the parent
 * fragment's article list and closes the sheet. Kinds 7 and 12 pass data to a holder's callback,
 * kind 10 runs a callback and then sets a sheet state, and kind 14 opens the phone dialer. Each id
 * must be built with matching target and payload types, or the casts throw ClassCastException; any
 * other id does nothing.
 */
package app.account

import android.content.Intent
import android.net.Uri
import android.view.View
import app.order.ui.MultiViewHolder
import app.parcel.sizes.ArticleColorVariantModel
import app.ui.items.ItemViewHolder
import account.address2.AddressDetailsUiModel
import account.address2.AddressUiModel
import app.order.overview.OrderCancellationReasonUiModel
import app.sheet.SheetStateController as StateController
import com.google.android.material.snackbar.BaseTransientBottomBar
import de.fenrorel.lounge.settings.ui.ContactFragment
import de.fenrorel.lounge.ui.account.OrderCancellationFragment

class ClickRouter (target: Any?, actionId: Int, payload: Any?) : View.OnClickListener {
    val target: Any?
    val actionId: Int
    val payload: Any?
    override fun onClick(view: View?) {
        // Only the kinds that are built are here; the others wait in ClickRouterPending.
        when (actionId) {
            6 -> {
                val sheet = this.target as OrderCancelReasonSheet
                val reason = payload as OrderCancellationReasonUiModel
                // With one reason for the whole sheet, the reason goes to every selected article,
                // but only while the bulk reason view is visible.
                if (sheet.hasSingleCancellationReason) {
                    val callbacks = sheet.parentFragment
                    val root = callbacks as OrderCancellationFragment
                    if (root.binding.bulkReasonView.visibility == View.VISIBLE) {
                        // filter returns a separate list, so replacing entries in the adapter's
                        // list inside the loop does not disturb the iteration.
                        val selectedItems = root.cancellationAdapter.items.filter { item ->
                            item.isSelected
                        }
                        selectedItems.forEach { selected ->
                            val adapter = root.cancellationAdapter
                            // Items are replaced by a copy at the same index, keeping row order: a
                            // selected item at index 2 is removed and its copy is inserted back at
                            // 2.
                            val article = selected.copy(cancellationReasonUiModel = reason)
                            val updatesItems = adapter.items
                            val index = updatesItems.indexOf(selected)
                            updatesItems.removeAt(index)
                            updatesItems.add(index, article)
                            adapter.notifyDataSetChanged()
                        }
                        // Runs once, after every selected item carries the new reason.
                        root.updateReasonState()
                    }
                } else {
                    // Otherwise the sheet holds one row position; when it is null, no item
                    // changes, but the dialog below still closes.
                    val index = sheet.articlePosition
                    if (index != null) {
                        val callbacks = sheet.parentFragment
                        val adapter = (callbacks as OrderCancellationFragment).cancellationAdapter
                        val updatesItems = adapter.items
                        val article = updatesItems[index].copy(cancellationReasonUiModel = reason)
                        updatesItems.removeAt(index)
                        updatesItems.add(index, article)
                        adapter.notifyDataSetChanged()
                        callbacks.updateReasonState()
                    }
                }
                // Dismissal follows both branches, even when no item was updated.
                val dialog = sheet.dialog
                if (dialog != null) dialog.dismiss()
            }
            7 -> {
                // The address row's edit button: the row holder's listener (the overview's
                // openCreateEditFragment) opens the address for editing.
                val holder = this.target as MultiViewHolder
                val model = payload as AddressUiModel
                (holder.item as (AddressDetailsUiModel?) -> Unit).invoke(model.addressDetails)
            }
            10 -> {
                (this.target as () -> Unit).invoke()
                (payload as StateController).setState(BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_MANUAL)
            }
            12 -> {
                val holder = this.target as ItemViewHolder
                // The row's click handler (ItemViewHolder kind 0) gets the chosen variant's id and position.
                @Suppress("UNCHECKED_CAST")
                val onVariantClick = holder.rowClickRouter as (Long, Int) -> Unit
                val variant = payload as ArticleColorVariantModel
                // The adapter position is read at click time, so it reflects any moves since the
                // row was bound.
                val position: Int = holder.absoluteAdapterPosition
                onVariantClick.invoke(variant.id, position)
            }
            14 -> {
                val phone = this.target as String?
                val fragment = payload as ContactFragment
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, but it
                // does not place the call.
                intent.setData(Uri.parse("tel:$phone"))
                fragment.startActivity(intent)
            }
        }
    }

    /**
     * The constructor arguments are stored unchanged, and onClick reads them on every click.
     */
    init {
        this.target = target
        this.actionId = actionId
        this.payload = payload
    }
}
