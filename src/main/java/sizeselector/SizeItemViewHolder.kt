/*
 * Renders one size cell. The header stacks the item's EU, US and special codes and is bold when
 * selected. A label view next to it shows the matching EU/US/W captions, but only in cells created
 * with showCount and only when there are at least two codes. A click reports the item to the
 * MyFilterListener. When a KeyListener was supplied, key events are routed through
 * SizeKeyListener, and recycle removes that listener again. The thin typeface is created lazily on
 * first bind, and a failure while applying it is sent to the app's watchdog instead of aborting
 * the bind. Accessibility reports the header as a checked item whose checked state follows its
 * selection.
 */
package sizeselector

import accessibility.CheckedStateAccessibilityDelegate as ButtonAccessibilityDelegate
import android.graphics.Typeface
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import app.catalog.binding.ContainerBinding
import app.ui.recycler.BaseViewHolder
import de.fenrorel.lounge.LoungeApp
import de.fenrorel.lounge.R
import de.fenrorel.lounge.tracing.watchdog.Watchdog
import myfilter2.MyFilterListener
import myfilter2.MyFilterValueUiModel
import androidx.viewbinding.ViewBindings

class SizeItemViewHolder(
    view: View,
    private val listener: MyFilterListener,
    private val showCount: Boolean,
    private val keyListener: KeyListener?,
) : BaseViewHolder(view) {

    /**
     * Created on first use from the font name in resources, then reused for every bind of this
     * holder.
     */
    private val typeface: Typeface? by lazy {
        Typeface.create(view.context.getString(R.string.font_type_thin), Typeface.NORMAL)
    }
    private val binding = bindViews(view)

    /** The app's watchdog, which records a bind's typeface failure. */
    private val watchdog: Watchdog
        get() = (context.applicationContext as LoungeApp).watchdog

    init {
        // The lambda reads isSelected each time it is queried, so bind's selection updates are
        // reflected without replacing the delegate.
        binding.header.accessibilityDelegate =
            ButtonAccessibilityDelegate(CheckedTextView::class) { binding.header.isSelected }
    }

    override fun bind(item: Any) {
        item as MyFilterValueUiModel

        // Null codes are skipped. For example, eu 38, us 8 and waesche M give three codes, and the
        // first non-null of special, bra and waesche fills the third slot.
        val codes = listOfNotNull(
            item.eu,
            item.us,
            item.special ?: item.bra ?: item.waesche,
        )
        // Three codes give EU/US/W captions. Otherwise the caption is EU/US, even for a single
        // code.
        val content = when {
            codes.size > 2 -> "EU\nUS\nW"
            else -> "EU\nUS"
        }
        (binding.content as TextView).apply {
            // For example, a first-column cell with codes 38 and 8 shows its captions, while a
            // cell with only 38 hides them.
            visibility = if (showCount && codes.size > 1) View.VISIBLE else View.GONE
            text = content
        }
        (binding.header as TextView).apply {
            text = codes.joinToString(separator = "\n")
            isSelected = item.selected
            try {
                // The style is bold for a selected item and normal otherwise, applied on top of
                // the thin typeface.
                setTypeface(
                    this@SizeItemViewHolder.typeface,
                    if (item.selected) Typeface.BOLD else Typeface.NORMAL,
                )
            } catch (e: Exception) {
                // Logs the failure and lets the rest of the bind continue.
                watchdog.error(e)
            }
            setOnClickListener { listener.onSizeValueSelected(item) }

            // When the caption count matches the code count, captions pair with codes, as in EU
            // 38,US 8. Otherwise only the codes are read, for example a lone 38 against the EU/US
            // captions gives just 38.
            contentDescription = content.split("\n").let { items ->
                when {
                    items.size == codes.size -> items.zip(codes)
                        .joinToString(",") { "${it.first} ${it.second}" }
                    else -> codes.joinToString(",")
                }
            }

            val localKeyListener = this@SizeItemViewHolder.keyListener
            // The listener is attached on each bind only when one was supplied, and recycle
            // detaches it.
            if (localKeyListener != null) {
                setOnKeyListener(SizeKeyListener(localKeyListener, this@SizeItemViewHolder))
            }
        }
    }

    override fun recycle() {
        binding.header.setOnKeyListener(null)
    }

    companion object {
        // Looks up the required child views, failing with the id of the first missing one
        private fun bindViews(view: View): ContainerBinding {
            // Follows the same pattern as the group holder: id tracks the view being looked up, so
            // the exception names the first missing one.
            var id = R.id.format_labels
            val labels = ViewBindings.findChildViewById<TextView>(view, id)
            if (labels != null) {
                id = R.id.size_value
                val value = ViewBindings.findChildViewById<TextView>(view, id)
                if (value != null) {
                    return ContainerBinding(view as LinearLayout, labels, value, 4)
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
    }
}
