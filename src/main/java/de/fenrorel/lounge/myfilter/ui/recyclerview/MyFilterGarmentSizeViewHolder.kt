/*
 * Shows one size value as up to three stacked metric lines. When enabled, it also shows a matching
 * column of metric labels, and tapping the value text passes that value to the selection handler.
 */
package de.fenrorel.lounge.myfilter.ui.recyclerview

import android.view.View
import android.widget.TextView
import de.fenrorel.lounge.catalog.R
import de.fenrorel.lounge.myfilter.ui.MyFilterValueSelectionHandler
import de.fenrorel.lounge.myfilter.ui.MyFilterValueViewModel
import de.fenrorel.lounge.ui.recyclerview.BaseViewHolder

class MyFilterGarmentSizeViewHolder(
    view: View,
    private val selectionHandler: MyFilterValueSelectionHandler,
    private val showMetrics: Boolean
) : BaseViewHolder<MyFilterValueViewModel>(view), View.OnClickListener {

    private val sizeValueTextView: TextView = view.findViewById(R.id.size_name_text)
    private val metricsLabelTextView: TextView = view.findViewById(R.id.metric_label_text)

    private lateinit var item: MyFilterValueViewModel

    init {
        sizeValueTextView.setOnClickListener(this)
    }

    override fun bind(item: MyFilterValueViewModel) {
        this.item = item
        // Null metrics are dropped, so eu "38", us null and thirdMetricValue "30" give the text
        // "38\n30".
        val allMetrics = listOf(item.eu, item.us, item.thirdMetricValue)
        val sizeMetrics = allMetrics.filterNotNull()
        // Labels are filtered by the same indexes as the values, so each label stays aligned with
        // its value; the example above gives "EU\nW".
        val metricLabels = listOf("EU", "US", "W").filterIndexed { index, _ -> allMetrics[index] != null }
        sizeValueTextView.text = sizeMetrics.joinToString("\n")
        sizeValueTextView.isSelected = item.selected

        // Metric labels are only shown when more than one size system is present
        if (showMetrics && sizeMetrics.size > 1) {
            metricsLabelTextView.visibility = View.VISIBLE
            // Each label line names the size system of the value on the same line (EU, US or W).
            metricsLabelTextView.text = metricLabels.joinToString("\n")
        } else {
            metricsLabelTextView.visibility = View.GONE
        }
    }

    /**
     * Relies on bind having set item, since reading the lateinit item before the first bind would
     * throw.
     */
    override fun onClick(view: View?) {
        selectionHandler.toggleValueSelection(item)
    }

}
