package labels

import android.content.res.Resources
import de.fenrorel.lounge.R

/** The spoken unit labels of a countdown's content description, in the plural that each count takes. */
object CountDownLabelFormatter {

    class Labels(val days: String, val hours: String, val minutes: String)

    fun buildLabels(days: Int, hours: Int, minutes: Int, resources: Resources): Labels = Labels(
        resources.getQuantityString(R.plurals.countdown_label_days, days),
        resources.getQuantityString(R.plurals.countdown_label_hours, hours),
        resources.getQuantityString(R.plurals.countdown_label_minutes, minutes),
    )
}
