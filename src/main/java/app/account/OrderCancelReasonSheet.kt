/*
 * Bottom sheet that lists a fixed set of order-cancellation reasons in a RecyclerView and
 * announces its title to accessibility services. The layout comes from layoutResId and is bound
 * through SingleFactory. onViewCreated fills the adapter, wires up the list and marks the title as
 * a heading. The sheet passes itself to the adapter as listener, as an AddressItemType.
 */
package app.account

import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.recyclerview.widget.LinearLayoutManager

import app.order.overview.OrderCancellationReasonUiModel
import app.async.ArgumentDelegate
import app.multi.MultiTypeAdapter
import app.ui.address.AddressItemType
import app.ui.support.SingleFactory
import impression.tracking.SeparatorItemDecoration
import app.view.tree.setAccessibilityHeading

import de.fenrorel.lounge.R

class OrderCancelReasonSheet : BaseBottomSheetFragment(), AddressItemType {

    var hasSingleCancellationReason: Boolean by ArgumentDelegate(null, false, Boolean::class.javaObjectType, false)
    var articlePosition: Int? by ArgumentDelegate(null, null, Int::class.javaObjectType, true)

    /**
     * Lazy, so the adapter is first created in onViewCreated, with this sheet as its listener.
     */
    private val adapter by lazy { MultiTypeAdapter(listener = this) }

    companion object;

    override val isDraggable: Boolean
        get() = true

    override val isCancelableOnTouchOutside: Boolean
        get() = true

    override val layoutResId: Int?
        get() = R.layout.order_cancellation_reason_bottom_sheet_fragment

    private val binding by SingleFactory(this, OrderCancellationBindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ids do not follow display order: "6" (multiple sizes) comes before "5" (own reason),
        // which keeps the own-reason entry last. Each id travels with its row model, so rows can
        // be reordered without changing the ids.
        adapter.submitList(
            listOf(
                OrderCancellationReasonUiModel("1", getString(R.string.orders_cancel_spam)),
                OrderCancellationReasonUiModel("2", getString(R.string.orders_cancel_too_slow)),
                OrderCancellationReasonUiModel("3", getString(R.string.orders_cancel_change_address)),
                OrderCancellationReasonUiModel("4", getString(R.string.orders_cancel_wrong_product)),
                OrderCancellationReasonUiModel("6", getString(R.string.orders_cancel_ordered_multiple_sizes)),
                OrderCancellationReasonUiModel("5", getString(R.string.orders_cancel_own_reason))
            )
        )

        binding.list.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SeparatorItemDecoration(context, R.drawable.separator, 0))
            // The qualified this is needed because inside apply, a plain adapter would refer to
            // the RecyclerView's own adapter property.
            adapter = this@OrderCancelReasonSheet.adapter
        }

        val title = binding.title
        title.setAccessibilityHeading(true)
        // Posting the event defers it until after onViewCreated returns and the view has been
        // attached, so the focus announcement is not sent too early.
        title.post {
            title.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
