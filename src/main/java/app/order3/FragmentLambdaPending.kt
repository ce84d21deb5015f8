package app.order3

import androidx.fragment.app.a_2
import androidx.recyclerview.widget.RecyclerView
import app.campaign.BlockUiModel
import app.cart3.toCartDomainException
import app.feedback3.BannerHelper
import app.order.overview.OrderArticleUiModel
import app.ui.recycler.ItemProvider
import com.google.android.gms.internal.measurement.a2
import de.fenrorel.lounge.solnomex.ui.AbstractCategoryTabFragment
import de.fenrorel.lounge.solnomex.ui.model.SolnoMexBlockType
import order.cancellation.ArticleCancellationReason

// Kinds of FragmentLambda that nothing in the tree constructs (only 2, 3, 10 and 25 are built: AddressOverviewFragment,
// OrderClickListener, CartCampaignHandler). Moved here unchanged; this file stays out of the build (build-excluded.txt),
// and a kind returns to FragmentLambda once a caller builds it.
class FragmentLambdaPending(val kind: Int) {
    fun invoke(value: Any): Any? = when (kind) {
            0 -> (value as ArticleCancellationReason).sku
            // Example: "abc" becomes "RID:<abc>".
            1 -> "RID:<${value as String}>"
            4 -> { a2.N(value as a_2); Unit }
            5 -> { a2.N(value as a_2); Unit }
            6 -> (value as OrderArticleUiModel).name.toString()
            7 -> Unit
            8 -> { a2.N(value as a_2); Unit }
            9 -> { a2.N(value as a_2); Unit }
            11 -> Unit
            12 -> { a2.N(value as a_2); Unit }
            13 -> { a2.N(value as a_2); Unit }
            14 -> { a2.N(value as a_2); Unit }
            15 -> { a2.N(value as a_2); Unit }
            16 -> { a2.N(value as a_2); Unit }
            17 -> { a2.N(value as a_2); Unit }
            18 -> { a2.N(value as a_2); Unit }
            19 -> Unit
            20 -> (value as BlockUiModel).properties.type == SolnoMexBlockType.UPCOMING_CAMPAIGNS_HEADER
            // Yields (position, item) only when the bound adapter is an ItemProvider with an item at
            // that position. Otherwise it yields null.
            21 -> (value as RecyclerView.ViewHolder).let { viewHolder ->
                (viewHolder.bindingAdapter as? ItemProvider)?.getItem(viewHolder.bindingAdapterPosition)?.let { item ->
                    viewHolder.bindingAdapterPosition to item
                }
            }
            22 -> (value as BlockUiModel).id.toString()
            23 -> (value as AbstractCategoryTabFragment).clearSelection()
            24 -> BannerHelper.mapError(value as Throwable)
            26 -> (value as Throwable).toCartDomainException()
            // Strictly positive, so 0 and negative values give false.
            27 -> value as Int > 0
            28 -> true
            else -> null
        }
}
