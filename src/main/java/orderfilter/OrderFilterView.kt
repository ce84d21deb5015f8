package orderfilter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceText
import de.fenrorel.lounge.R
import de.fenrorel.lounge.order.ui.model.OrderFilterUiModel
import order.filter.ui.OrderFilterListener
import java.util.Calendar

/**
 * The order overview's filter header: one chip per order period, as the order filter screen lists
 * them (each year from the current one down to 2016, then all orders); a tap hands the period to
 * the listener.
 */
class OrderFilterView(private val resourceProvider: ResourceText) {

    fun createHeaderAdapter(listener: OrderFilterListener): RecyclerView.Adapter<RecyclerView.ViewHolder> {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val filters = (currentYear downTo 2016).map { year ->
            OrderFilterUiModel(year.toString(), "$year-01-01", "$year-12-31")
        } + OrderFilterUiModel(resourceProvider.getString(R.string.order_filter_all_orders), null, null)
        return object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = filters.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
                object : RecyclerView.ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val filter = filters[position]
                (holder.itemView as TextView).text = filter.displayName
                holder.itemView.setOnClickListener { listener.onFilterSelected(filter) }
            }
        }
    }
}
