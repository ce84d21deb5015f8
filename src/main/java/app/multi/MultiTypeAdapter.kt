package app.multi

import android.view.View
import android.widget.FrameLayout
import app.catalog.binding.FrameBinding
import app.multiadapter.BaseViewHolder
import app.multiadapter.BaseViewHolderListener
import app.multiadapter.Injector
import app.multiadapter.InjectorCompanion
import app.multiadapter.LayoutViewHolderCreator
import app.order.ui.MultiViewHolder
import de.fenrorel.lounge.R

/**
 * The order cancel-reason sheet's list: one row per OrderCancellationReasonUiModel (view type 0,
 * MultiViewHolder's reason row over item_order_cancel_reason, as ViewHolderFactory kind 0 builds
 * it); a tap on a row goes to the listener.
 */
fun MultiTypeAdapter(listener: BaseViewHolderListener): InjectorCompanion = Injector().create(
    arrayOf(
        object : LayoutViewHolderCreator(R.layout.item_order_cancel_reason) {
            override fun viewType(): Int = 0

            override fun newViewHolder(view: View): BaseViewHolder = MultiViewHolder(FrameBinding(view as FrameLayout))
        },
    ),
    listener,
)
