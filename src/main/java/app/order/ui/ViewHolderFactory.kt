/*
 * Creates list-item holders for one row kind fixed at construction. createViewHolder inflates that
 * kind's layout, checks the child views its binding needs, wraps them in a binding and returns a
 * holder. spanSize reports a number for each kind. A missing required child view ends in a
 * NullPointerException that names the resource of the first missing ID. Kind 0 returns a
 * MultiViewHolder, and every other kind returns a ListItemViewHolder.
 */
package app.order.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import de.fenrorel.lounge.imageview.RatioImageView
import de.fenrorel.lounge.lux.countdown.CountDownView
import de.fenrorel.lounge.lux.listitem.LuxSelectionListItem
import app.catalog.binding.ArticleCountDownBinding
import app.catalog.binding.CheckboxItemBinding
import app.catalog.binding.FrameBinding
import app.catalog.binding.IconLabelBinding
import app.catalog.binding.ImageTextBinding
import app.catalog.binding.SelectionItemBinding
import app.catalog.binding.SelectionItemBinding2
import app.catalog.binding.SelectionListItemBinding
import app.catalog.binding.TextBinding
import app.catalog.binding.ParcelableDefaultFilter
import app.loyalty.api.ListItemViewHolder
import app.view.tree.ViewTextStyler
import delegate.DelegateViewHolder
import delegate.ViewHolderCreator
import androidx.viewbinding.ViewBindings
import androidx.core.view.ViewCompat

/**
 * viewType values 0 to 7 each have their own branch. Any other value, including a negative one,
 * takes the footer branch in createViewHolder and gets 1 from spanSize.
 */
internal class ViewHolderFactory(viewType: Int) : ViewHolderCreator {
    private val viewType: Int

    init {
        this.viewType = viewType
    }

    /**
     * Creates a new ViewHolder instance of the given view type.
     */
    public override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup): DelegateViewHolder {
        when (viewType) {
            0 -> {
                // MultiViewHolder's FrameBinding constructor looks up checkbox_label, and its
                // bindView casts that view to TextView. The label's presence is therefore checked
                // here first, so a layout without it fails when the holder is created.
                val cancelReason = inflater.inflate(R.layout.item_order_cancel_reason, parent, false)
                if (ViewBindings.findChildViewById(cancelReason, R.id.checkbox_label) as TextView? == null) {
                    val resourceName = cancelReason.getResources().getResourceName(R.id.checkbox_label)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                // The root must be a FrameLayout, or this cast throws ClassCastException.
                val u_ = FrameBinding((cancelReason as FrameLayout))
                return MultiViewHolder(u_)
            }

            1 -> {
                val view = inflater.inflate(2131558738, parent, false)
                // id of the first required view that could not be found
                var missingId = 2131361973
                // Lookups are nested in a fixed order: count-down, label, badge, title, image.
                // missingId is moved forward before each one, so a throw names the lookup that
                // failed. For example, if the count-down and label are found but the badge is
                // absent, missingId holds the badge ID and the last throw reports its name.
                val countDown = ViewBindings.findChildViewById(view, 2131361973) as CountDownView?
                if (countDown != null) {
                    missingId = 2131361974
                    val countDownLabel = ViewBindings.findChildViewById(view, 2131361974) as TextView?
                    if (countDownLabel != null) {
                        missingId = 2131362353
                        val badge: View? = ViewBindings.findChildViewById(view, 2131362353)
                        if (badge != null) {
                            // Badge children are searched inside badge, not in the row root, and
                            // are tracked in their own variable. A missing icon or text is
                            // reported through badge's resources.
                            var badgeMissingId = 2131362354
                            val badgeIcon = ViewBindings.findChildViewById(badge, 2131362354) as ImageView?
                            if (badgeIcon != null) {
                                badgeMissingId = 2131362702
                                val badgeText = ViewBindings.findChildViewById(badge, 2131362702) as TextView?
                                if (badgeText != null) {
                                    val badgeBinding = IconLabelBinding((badge as LinearLayout), badgeIcon, badgeText, 3)
                                    missingId = 2131362383
                                    val title = ViewBindings.findChildViewById(view, 2131362383) as TextView?
                                    if (title != null) {
                                        missingId = 2131362528
                                        val image = ViewBindings.findChildViewById(view, 2131362528) as RatioImageView?
                                        if (image != null) {
                                            val article = ArticleCountDownBinding(
                                                (view as LinearLayout), countDown, countDownLabel, badgeBinding, title, image
                                            )
                                            // Every ListItemViewHolder branch passes one more than
                                            // its branch number here. Kind 1 passes 2, and the
                                            // footer branch passes 9.
                                            return ListItemViewHolder(article, 2)
                                        }
                                    }
                                    // Reached when the title or the image is missing; missingId
                                    // then holds that view's ID.
                                    val resourceName = view.getResources().getResourceName(missingId)
                                    throw NullPointerException("Missing required view with ID: " + resourceName)
                                }
                            }
                            val resourceName = badge.getResources().getResourceName(badgeMissingId)
                            throw NullPointerException("Missing required view with ID: " + resourceName)
                        }
                    }
                }
                val resourceName = view.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }

            2 -> {
                val view = inflater.inflate(2131558442, parent, false)
                // The same guard in kinds 4 to 7 raises NullPointerException with the message
                // rootView before the cast.
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                // The root itself is cast to LuxSelectionListItem, so a root of another type
                // throws ClassCastException.
                val selectionItem = SelectionListItemBinding(view as LuxSelectionListItem)
                return ListItemViewHolder(selectionItem, 3)
            }

            3 -> {
                // No single child is checked here. The binding's own inflate is used, and the
                // holder's binding is read back to reach the root.
                val checkboxItem = CheckboxItemBinding.inflate(inflater, parent)
                val vh = ListItemViewHolder(checkboxItem, 4)
                val root = (vh.binding as CheckboxItemBinding).root
                val string = vh.context.getString(R.string.filter_article_requirements)
                // The filter_article_requirements string is applied to the row root through
                // ViewTextStyler once, when the holder is created rather than on each bind.
                ViewTextStyler(R.id.acs_id, CharSequence::class.java, 64, 30, 2).applyText(root, string)
                return vh
            }

            4 -> {
                val view = inflater.inflate(2131558479, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val selectionItem = SelectionItemBinding2(view as LuxSelectionListItem)
                return ListItemViewHolder(selectionItem, 5)
            }

            5 -> {
                val view = inflater.inflate(2131558614, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val text = TextBinding(view as TextView)
                val vh = ListItemViewHolder(text, 6)
                // Marks the text as an accessibility heading, so screen readers announce it as a
                // heading and can jump between headings.
                ViewCompat.setAccessibilityHeading((vh.binding as TextBinding).root, true)
                return vh
            }

            6 -> {
                val view = inflater.inflate(2131558615, parent, false)
                if (view == null) {
                    throw NullPointerException("rootView")
                }
                val selectionItem = SelectionItemBinding(view as LuxSelectionListItem)
                return ListItemViewHolder(selectionItem, 7)
            }

            7 -> {
                val filterView = inflater.inflate(R.layout.view_nav_box_filter_body, parent, false)
                if (filterView == null) {
                    throw NullPointerException("rootView")
                }
                // The inflated root goes straight into ParcelableDefaultFilter without any child
                // checks.
                return ListItemViewHolder(ParcelableDefaultFilter(filterView), 8)
            }

            else -> {
                val view = inflater.inflate(R.layout.view_footer_article_details, parent, false)
                // Uses the same tracking as kind 1: the slide indicator is looked up first, then
                // the button text, so the throw names whichever one was missing first.
                var missingId = R.id.slide_indicator
                val slideIndicator = ViewBindings.findChildViewById(view, R.id.slide_indicator) as ImageView?
                if (slideIndicator != null) {
                    missingId = R.id.button_text
                    val buttonText = ViewBindings.findChildViewById(view, R.id.button_text) as TextView?
                    if (buttonText != null) {
                        val withImage = ImageTextBinding((view as LinearLayout), slideIndicator, buttonText)
                        val vh = ListItemViewHolder(withImage, 9)
                        val root = (vh.binding as ImageTextBinding).root
                        // As in kind 5, the footer root is announced as a heading.
                        ViewCompat.setAccessibilityHeading(root, true)
                        return vh
                    }
                }
                val resourceName = view.getResources().getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
        }
    }

    /**
     * The result comes only from viewType. For example, ViewHolderFactory(7).spanSize() returns 4,
     * while kinds 3 and 6 and any unlisted value return 1.
     */
    public override fun spanSize(): Int {
        return when (viewType) {
            0, 1, 2, 4, 5 -> 0
            3, 6 -> 1
            7 -> 4
            else -> 1
        }
    }
}
